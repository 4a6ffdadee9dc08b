/*
 * Holds a parsed set of questions: a count and a list of items, each with a title, a type, an id
 * and content made of the stem, the parsing, and lists of false and true results. Gson writes
 * straight into the private fields, so absent keys leave nulls or zeros. The content's
 * singleChoice is the one value code can set after parsing.
 */
package com.meltavik.primaryeducation.mathmodels.lookvideodotopic.bean;

import java.util.List;

/**
 * Decrypted data of the answer to /book/get_analysis_test/, parsed by Gson: field names are the
 * JSON keys.
 */
public class ClassicProblemDoAnswerBean {
    /**
     * Read as its own key; nothing here ties it to the size of list.
     */
    private int count;
    /**
     * Null when the JSON has no list key.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Nested object. It stays null if the item has no content key, so getContent callers get
         * null.
         */
        private ContentBean content;
        private String title;
        /**
         * The type's own name and number come from a nested JSON object, not from a plain value.
         */
        private TopicTypeBean topic_type;
        private int id;

        public ContentBean getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public TopicTypeBean getTopic_type() {
            return topic_type;
        }

        public int getId() {
            return id;
        }

        public static class ContentBean {
            /**
             * Both result lists are lists of strings; a JSON value of another shape under these
             * keys makes Gson fail the parse.
             */
            private List<String> false_result;
            private List<String> true_result;
            /**
             * The only field here with a setter, so code can change it after parsing.
             */
            private String singleChoice;
            private String stem;
            private String parsing;

            public List<String> getFalse_result() {
                return false_result;
            }

            public List<String> getTrue_result() {
                return true_result;
            }

            public String getSingleChoice() {
                return singleChoice;
            }

            public void setSingleChoice(String singleChoice) {
                this.singleChoice = singleChoice;
            }

            public String getStem() {
                return stem;
            }

            public String getParsing() {
                return parsing;
            }
        }

        public static class TopicTypeBean {
            private String name;
            private int type;

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }
        }
    }
}
