package com.meltavik.primaryeducation.chinesemodels.selectedarticles.bean;

import java.util.List;

/**
 * Decrypted data of the answer to /chinese/get_composition_table/, parsed by Gson: field names are
 * the JSON keys.
 */
public class ArticlesTableBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
