package com.meltavik.primaryeducation.chinesemodels.writematerial.bean;

import java.util.List;

/**
 * Decrypted data of the answer to /chinese/get_material_small_type/, parsed by Gson: field names
 * are the JSON keys.
 */
public class WriteMaterialSmallTypeBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String synopsis;
        private String cover_path;
        private int id;

        public String getName() {
            return name;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public String getCover_path() {
            return cover_path;
        }

        public int getId() {
            return id;
        }
    }
}
