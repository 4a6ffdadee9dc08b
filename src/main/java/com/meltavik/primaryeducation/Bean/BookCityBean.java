/*
 * Commodities of the book city as Gson fills them from the JSON. Each item is read-only except
 * is_select, which also has a setter, so the selection can change on the parsed object after
 * parsing.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /book_city/, parsed by Gson: field names are the JSON keys.
 */
public class BookCityBean {
    /**
     * Stays null if the JSON has no commodity_list key, because Gson leaves absent keys at their
     * Java default.
     */
    private List<CommodityListBean> commodity_list;

    public List<CommodityListBean> getCommodity_list() {
        return commodity_list;
    }

    public static class CommodityListBean {
        private String name;
        private String cover;
        /**
         * A missing boolean key reads as false, the same as an explicit false.
         */
        private boolean is_have;
        private boolean is_select;
        private boolean is_permanent;
        private String publishing;
        private String subject;
        private int id;

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public boolean isIs_have() {
            return is_have;
        }

        public boolean isIs_select() {
            return is_select;
        }

        /**
         * Only this item's flag changes. Keeping a single selection across the list is up to the
         * caller.
         */
        public void setIs_select(boolean is_select) {
            this.is_select = is_select;
        }

        public boolean isIs_permanent() {
            return is_permanent;
        }

        public String getPublishing() {
            return publishing;
        }

        public String getSubject() {
            return subject;
        }

        public int getId() {
            return id;
        }
    }
}
