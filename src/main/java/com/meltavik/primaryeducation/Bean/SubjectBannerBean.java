package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /book/get_banner/, parsed by Gson: field names are the JSON
 * keys.
 */
public class SubjectBannerBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int type;
        private String url;
        private String name;
        private int expand_id;
        private String cover;

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }

        public int getExpand_id() {
            return expand_id;
        }

        public String getCover() {
            return cover;
        }
    }
}
