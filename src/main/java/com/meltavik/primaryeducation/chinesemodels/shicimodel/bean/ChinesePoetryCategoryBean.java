package com.meltavik.primaryeducation.chinesemodels.shicimodel.bean;

import java.util.List;

/**
 * Decrypted data of the answer to /chinese/get_poetry_category/, parsed by Gson: field names are
 * the JSON keys.
 */
public class ChinesePoetryCategoryBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String synopsis;
        private int id;

        public String getName() {
            return name;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public int getId() {
            return id;
        }
    }
}
