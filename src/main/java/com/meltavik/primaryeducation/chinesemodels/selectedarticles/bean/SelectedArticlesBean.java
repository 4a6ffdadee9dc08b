package com.meltavik.primaryeducation.chinesemodels.selectedarticles.bean;

import java.util.List;

/**
 * Decrypted data of the answer to /chinese/get_composition_list/, /chinese/search_composition/,
 * parsed by Gson: field names are the JSON keys.
 */
public class SelectedArticlesBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String cover_path;
        private String name;
        private String synopsis;

        public int getId() {
            return id;
        }

        public String getCover_path() {
            return cover_path;
        }

        public String getName() {
            return name;
        }

        public String getSynopsis() {
            return synopsis;
        }
    }
}
