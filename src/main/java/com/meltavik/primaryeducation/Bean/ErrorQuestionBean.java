/*
 * Wrong-answer topics in a shape close to DoAnswerResultBean's topic, plus an id and an add_time
 * string. The nested classes share names with those there but are separate types, so their values
 * cannot be passed between the two models.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /english/get_error_topic/, parsed by Gson: field names are the
 * JSON keys.
 */
public class ErrorQuestionBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Null if the item has no topic_type key, so check it before calling getType().
         */
        private TopicTypeBean topic_type;
        private ContentBean content;
        private int id;
        private String title;
        /**
         * Kept as the raw JSON string, with no parsing into a date here.
         */
        private String add_time;
        /**
         * A single string on the item, while ContentBean's false_result is a list. They are
         * different keys at different nesting levels.
         */
        private String false_result;

        public TopicTypeBean getTopic_type() {
            return topic_type;
        }

        public ContentBean getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getFalse_result() {
            return false_result;
        }

        public static class TopicTypeBean {
            private int type;

            public int getType() {
                return type;
            }
        }

        /**
         * As in DoAnswerResultBean, any list here is null when its key is absent.
         */
        public static class ContentBean {
            private List<String> file_path;
            private String parsing;
            private String stem;
            private List<String> false_result;
            private List<String> true_result;

            public List<String> getFile_path() {
                return file_path;
            }

            public String getParsing() {
                return parsing;
            }

            public String getStem() {
                return stem;
            }

            public List<String> getFalse_result() {
                return false_result;
            }

            public List<String> getTrue_result() {
                return true_result;
            }
        }
    }
}
