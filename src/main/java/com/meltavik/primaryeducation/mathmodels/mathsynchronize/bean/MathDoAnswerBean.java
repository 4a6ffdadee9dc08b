/*
 * Holds one lesson: its name, a number and the questions to answer. Each question has an id, a
 * title, a type given as a number and a name, and content with the stem, its parsing text, lists
 * of true and false results and file paths. singleChoice is the only content field with a setter,
 * so it can be written after parsing.
 */
package com.meltavik.primaryeducation.mathmodels.mathsynchronize.bean;

import java.util.List;

/**
 * Decrypted data of the answer to /math/get_lesson/, parsed by Gson: field names are the JSON
 * keys.
 */
public class MathDoAnswerBean {
    private int number;
    private List<TopicListBean> topic_list;
    private String name;

    public int getNumber() {
        return number;
    }

    public List<TopicListBean> getTopic_list() {
        return topic_list;
    }

    public String getName() {
        return name;
    }

    public static class TopicListBean {
        private ContentBean content;
        private String title;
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
             * Lists of strings here, while the history data's question carries a single
             * false_result string beside its content.
             */
            private List<String> false_result;
            private List<String> true_result;
            private List<String> file_path;
            /**
             * Unlike the other content fields it can be changed; Gson leaves it null when the JSON
             * has no such key.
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

            public List<String> getFile_path() {
                return file_path;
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
            private int type;
            private String name;

            public int getType() {
                return type;
            }

            public String getName() {
                return name;
            }
        }
    }
}
