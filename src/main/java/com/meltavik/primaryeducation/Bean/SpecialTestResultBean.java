/*
 * Reports a finished knowledge exam: an integer score and the graded questions, each with a title,
 * type, content and a right-or-wrong flag. Inside this file the nested TopicListBean shadows the
 * package-level TopicListBean, so the list holds this nested type and not the one
 * KnowledgeExamBean uses.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /english/post_knowledge_exam_result/, parsed by Gson: field
 * names are the JSON keys.
 */
public class SpecialTestResultBean {
    private List<TopicListBean> topic_list;
    private int fraction;

    public List<TopicListBean> getTopic_list() {
        return topic_list;
    }

    public int getFraction() {
        return fraction;
    }

    public static class TopicListBean {
        private ContentBean content;
        private String title;
        private boolean is_right;
        /**
         * false_result here is a single String, while the same key inside ContentBean is a list of
         * strings; the two do not share a type.
         */
        private String false_result;
        private TopicTypeBean topic_type;

        public ContentBean getContent() {
            return content;
        }

        public String getTitle() {
            return title;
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

        public static class ContentBean {
            private List<String> file_path;
            private String parsing;
            private List<String> true_result;
            private String stem;
            private List<String> false_result;

            public List<String> getFile_path() {
                return file_path;
            }

            public String getParsing() {
                return parsing;
            }

            public List<String> getTrue_result() {
                return true_result;
            }

            public String getStem() {
                return stem;
            }

            public List<String> getFalse_result() {
                return false_result;
            }
        }

        /**
         * This TopicTypeBean has only type, unlike the package-level one, which also has name.
         */
        public static class TopicTypeBean {
            private int type;

            public int getType() {
                return type;
            }
        }
    }
}
