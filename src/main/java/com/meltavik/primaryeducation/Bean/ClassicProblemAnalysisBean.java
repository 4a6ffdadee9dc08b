package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /book/get_analysis_list/, parsed by Gson: field names are the
 * JSON keys.
 */
public class ClassicProblemAnalysisBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        private String content;
        private String cover;
        private boolean is_read;
        private int id;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCover() {
            return cover;
        }

        public boolean isIs_read() {
            return is_read;
        }

        public int getId() {
            return id;
        }
    }
}
