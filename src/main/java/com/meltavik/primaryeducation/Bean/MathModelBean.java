package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /get_model/, parsed by Gson: field names are the JSON keys.
 */
public class MathModelBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private List<ModesBean> modes;

        public List<ModesBean> getModes() {
            return modes;
        }

        public static class ModesBean {
            private String name;
            private int expand_id;
            private String logo;

            public String getName() {
                return name;
            }

            public int getExpand_id() {
                return expand_id;
            }

            public String getLogo() {
                return logo;
            }
        }
    }
}
