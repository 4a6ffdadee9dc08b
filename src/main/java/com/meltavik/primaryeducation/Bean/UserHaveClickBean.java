/*
 * Lists the commodities a user holds, each with an id, total, free_page, an is_permanent flag,
 * name and cover, all read-only after parsing.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /get_user_commodity/, parsed by Gson: field names are the JSON
 * keys.
 */
public class UserHaveClickBean {
    private List<CommodityListBean> commodity_list;

    public List<CommodityListBean> getCommodity_list() {
        return commodity_list;
    }

    public static class CommodityListBean {
        private int id;
        /**
         * total and free_page are separate ints; nothing here enforces any relation between them,
         * and both are 0 when absent.
         */
        private int total;
        private int free_page;
        private boolean is_permanent;
        private String name;
        private String cover;

        public int getId() {
            return id;
        }

        public int getTotal() {
            return total;
        }

        public int getFree_page() {
            return free_page;
        }

        public boolean isIs_permanent() {
            return is_permanent;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }
    }
}
