/*
 * The user's own spoken works as Gson fills them from the JSON. Only is_release has a setter, so
 * after parsing a work's release state can change while the other fields stay as they were
 * received.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /english/get_spoken_release_list/, parsed by Gson: field names
 * are the JSON keys.
 */
public class EnglishMyWorksBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private int fraction;
        private String commit_time;
        /**
         * A count read from the JSON; nothing here changes it.
         */
        private int awesome_number;
        private boolean is_release;
        private int id;

        public String getName() {
            return name;
        }

        public int getFraction() {
            return fraction;
        }

        public String getCommit_time() {
            return commit_time;
        }

        public int getAwesome_number() {
            return awesome_number;
        }

        public boolean isIs_release() {
            return is_release;
        }

        /**
         * Changes only this parsed object. Nothing here sends the new state back.
         */
        public void setIs_release(boolean is_release) {
            this.is_release = is_release;
        }

        public int getId() {
            return id;
        }
    }
}
