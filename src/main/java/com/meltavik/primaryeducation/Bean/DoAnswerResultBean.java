/*
 * One result model is shared by several endpoints: an overall fraction and a per-topic list. Any
 * key an endpoint does not send stays null or 0, so callers must handle both.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /e/get_exam_history_info/, /get_exam_history/,
 * /post_exam_history/, /book/post_analysis_test/, /math/post_lesson_history/, parsed by Gson:
 * field names are the JSON keys.
 */
public class DoAnswerResultBean {
    private List<TopicListBean> topic_list;
    /**
     * An int, so a missing key and a real score of 0 cannot be told apart.
     */
    private int fraction;

    public List<TopicListBean> getTopic_list() {
        return topic_list;
    }

    public int getFraction() {
        return fraction;
    }

    public static class TopicListBean {
        private String title;
        private ContentBean content;
        private boolean is_right;
        /**
         * On the topic this key holds a single string, while ContentBean holds a false_result
         * list. The two keys share a name at different levels of the JSON.
         */
        private String false_result;
        private TopicTypeBean topic_type;

        public String getTitle() {
            return title;
        }

        public ContentBean getContent() {
            return content;
        }

        public boolean isIs_right() {
            return is_right;
        }

        public String getFalse_result() {
            return false_result;
        }

        public TopicTypeBean getTopic_type() {
            return topic_type;
        }

        /**
         * The topic's body: stem, file paths, parsing text and the true and false answers as
         * string lists.
         */
        public static class ContentBean {
            private List<String> file_path;
            private String parsing;
            private List<String> false_result;
            private List<String> true_result;
            private String stem;

            public List<String> getFile_path() {
                return file_path;
            }

            public String getParsing() {
                return parsing;
            }

            public List<String> getFalse_result() {
                return false_result;
            }

            public List<String> getTrue_result() {
                return true_result;
            }

            public String getStem() {
                return stem;
            }
        }

        /**
         * A nested object that holds just an int type. getTopic_type() is null if the topic has no
         * topic_type key.
         */
        public static class TopicTypeBean {
            private int type;

            public int getType() {
                return type;
            }
        }
    }
}
