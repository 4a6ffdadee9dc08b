/*
 * Holds parsed history records grouped by time: the top list holds groups, each pairing a time
 * string with its records, and each record carries a name, an id, counts, a commit time and two
 * flags, selected and edit.
 */
package com.meltavik.primaryeducation.chinesemodels.chineseerrorbook.bean;

import java.util.List;

/**
 * Decrypted data of the answer to /chinese/get_history_error_list/, /chinese/get_history_list/,
 * parsed by Gson: field names are the JSON keys.
 */
public class ChineseErrorBean {
    private List<ListBeanX> list;

    public List<ListBeanX> getList() {
        return list;
    }

    /**
     * One group of records under a shared time string; both fields have setters, so a group can be
     * built or changed outside Gson.
     */
    public static class ListBeanX {
        private String time;
        private List<ListBean> list;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String name;
            /**
             * selected and edit are the only record fields with setters, so they are the ones
             * callers can change after parsing; both stay false when the JSON lacks them.
             */
            private boolean selected;
            /**
             * Numeric fields stay 0 when their key is absent from the JSON.
             */
            private int error_topic_number;
            private boolean edit;
            private int id;
            private String commit_time;
            private int fraction;
            private int lid;

            public String getName() {
                return name;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public int getError_topic_number() {
                return error_topic_number;
            }

            public boolean isEdit() {
                return edit;
            }

            public void setEdit(boolean edit) {
                this.edit = edit;
            }

            public int getId() {
                return id;
            }

            public String getCommit_time() {
                return commit_time;
            }

            public int getFraction() {
                return fraction;
            }

            public int getLid() {
                return lid;
            }
        }
    }
}
