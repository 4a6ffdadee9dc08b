package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /get_model/, parsed by Gson: field names are the JSON keys.
 */
public class ChildSongModelBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String logo;
        private String name;
        private int type;

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }
    }
}
