package com.meltavik.primaryeducation.chinesemodels.yuedemodel.bean;

import java.util.List;

/**
 * Decrypted data of the answer to /get_model/, parsed by Gson: field names are the JSON keys.
 */
public class ChineseYueduBooksBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String logo;
        private int type;
        private int id;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public int getType() {
            return type;
        }

        public int getId() {
            return id;
        }
    }
}
