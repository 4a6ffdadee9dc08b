/*
 * Two-level material list: each ListBeanX group has a name and a list of ListBean items, and each
 * item has a cover path, a name, a synopsis and an int id. All access is through getters over what
 * Gson parsed. A missing list stays null, so callers iterating either level must check it.
 */
package com.meltavik.primaryeducation.chinesemodels.writematerial.bean;

import java.util.List;

/**
 * Decrypted data of the answer to /chinese/get_material_big_type/, parsed by Gson: field names are
 * the JSON keys.
 */
public class WriteMaterialBigTypeBean {
    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    public static class ListBeanX {
        private List<ListBean> list;
        private String name;

        public List<ListBean> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public static class ListBean {
            private String cover_path;
            private String name;
            private String synopsis;
            private int id;

            public String getCover_path() {
                return cover_path;
            }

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
}
