/*
 * Holds the topics of an oral test. Each topic has an int id and content made of a stem string and
 * a list of true_result strings. Gson fills the fields by reflection, so missing keys leave
 * objects and lists null and the id 0.
 */
package com.meltavik.primaryeducation.mathmodels.oralmodel.bean;

import java.util.List;

/**
 * Decrypted data of the answer to /math/get_oral_lesson_topic/, parsed by Gson: field names are
 * the JSON keys.
 */
public class MathOralTestBean {
    private List<TopicListBean> topic_list;

    public List<TopicListBean> getTopic_list() {
        return topic_list;
    }

    public static class TopicListBean {
        private int id;
        private ContentBean content;

        public int getId() {
            return id;
        }

        public ContentBean getContent() {
            return content;
        }

        public static class ContentBean {
            private List<String> true_result;
            private String stem;

            public List<String> getTrue_result() {
                return true_result;
            }

            public String getStem() {
                return stem;
            }
        }
    }
}
