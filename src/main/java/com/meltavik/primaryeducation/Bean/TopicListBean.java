/*
 * Models one question: an id, a title, a type with a number and name, and content holding the
 * stem, sub_title, parsing text, file paths, and lists of true and false results. singleChoice is
 * the one field with a setter, so callers can record a value on the content after parsing.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * One question of DoAnswerBean and KnowledgeExamBean.
 */
public class TopicListBean {
    private TopicTypeBean topic_type;
    private ContentBean content;
    private String title;
    private int id;

    public TopicTypeBean getTopic_type() {
        return topic_type;
    }

    public ContentBean getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public int getId() {
        return id;
    }

    /**
     * SpecialTestResultBean declares its own nested TopicListBean and TopicTypeBean, so changes
     * here do not reach exam-result parsing.
     */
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

    public static class ContentBean {
        /**
         * Each list is null, not empty, when its key is missing.
         */
        private List<String> false_result;
        private List<String> true_result;
        private String singleChoice;
        private String stem;
        private String parsing;
        private List<String> file_path;
        private String sub_title;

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

        public List<String> getFile_path() {
            return file_path;
        }

        public String getSub_title() {
            return sub_title;
        }
    }
}
