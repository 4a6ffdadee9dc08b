package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /e/get_spoken_history_list/, parsed by Gson: field names are the
 * JSON keys.
 */
public class AllSpokenTestBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String lesson_name;
        private String commit_time;
        private int fraction;
        private int id;

        public String getLesson_name() {
            return lesson_name;
        }

        public String getCommit_time() {
            return commit_time;
        }

        public int getFraction() {
            return fraction;
        }

        public int getId() {
            return id;
        }
    }
}
