/*
 * Holds a parsed result: a fraction value and a list of topics, each with a title, an is_right
 * flag, content, a false_result string and a type number. Gson fills the fields by key, and
 * missing keys leave nulls, false or 0.
 */
package com.meltavik.primaryeducation.mathmodels.lookvideodotopic.bean;

import java.util.List;

/**
 * Decrypted data of the answer to /book/get_analysis_history_info/, parsed by Gson: field names
 * are the JSON keys.
 */
public class ClassicProblemDoAnswerResultBean {
    /**
     * Plain int. A JSON number with a fractional part under this key makes Gson's parse fail.
     */
    private int fraction;
    private List<TopicListBean> topic_list;

    public int getFraction() {
        return fraction;
    }

    public List<TopicListBean> getTopic_list() {
        return topic_list;
    }

    public static class TopicListBean {
        private String title;
        /**
         * Exposed as isIs_right. It is false when the key is missing, which looks the same as a
         * wrong answer.
         */
        private boolean is_right;
        private ContentBean content;
        /**
         * A single string at topic level, while the nested ContentBean has a false_result key
         * holding a list. The same key name carries different shapes at the two levels.
         */
        private String false_result;
        private TopicTypeBean topic_type;

        public String getTitle() {
            return title;
        }

        public boolean isIs_right() {
            return is_right;
        }

        public ContentBean getContent() {
            return content;
        }

        public String getFalse_result() {
            return false_result;
        }

        public TopicTypeBean getTopic_type() {
            return topic_type;
        }

        public static class ContentBean {
            private String parsing;
            private String stem;
            /**
             * The JSON must hold an array of strings here; a plain string under this key fails the
             * parse.
             */
            private List<String> false_result;
            private List<String> true_result;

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

        public static class TopicTypeBean {
            private int type;

            public int getType() {
                return type;
            }
        }
    }
}
