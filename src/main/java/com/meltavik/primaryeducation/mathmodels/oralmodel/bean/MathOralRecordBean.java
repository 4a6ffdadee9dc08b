/*
 * Holds the lesson history list. Each entry has a lesson name, commit_time, ture_topic_number,
 * topic_total, a time string and an id. Gson sets all of these by reflection, and there are no
 * setters. A key absent from the JSON leaves its String or list null and its int 0, so callers
 * have to check before use.
 */
package com.meltavik.primaryeducation.mathmodels.oralmodel.bean;

import java.util.List;

/**
 * Decrypted data of the answer to /math/get_lesson_history_list/, parsed by Gson: field names are
 * the JSON keys.
 */
public class MathOralRecordBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String commit_time;
        private String lesson_name;
        private int ture_topic_number;
        private int topic_total;
        private String time;
        private int id;

        public String getCommit_time() {
            return commit_time;
        }

        public String getLesson_name() {
            return lesson_name;
        }

        public int getTure_topic_number() {
            return ture_topic_number;
        }

        public int getTopic_total() {
            return topic_total;
        }

        public String getTime() {
            return time;
        }

        public int getId() {
            return id;
        }
    }
}
