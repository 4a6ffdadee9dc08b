/*
 * Holds a finished lesson's review: the lesson id, a fraction score and each question with its
 * title, type number and content. Content repeats the lesson question's stem, parsing text, true
 * and false result lists and file paths. is_right and a single false_result string sit on the
 * question itself, beside the lists inside content.
 */
package com.meltavik.primaryeducation.mathmodels.mathsynchronize.bean;

import java.util.List;

/**
 * Decrypted data of the answer to /math/get_lesson_history_info/, parsed by Gson: field names are
 * the JSON keys.
 */
public class MathDoAnswerResultBean {
    private LessonBean lesson;
    private List<TopicListBean> topic_list;
    /**
     * Whole-number score; 0 when the key is missing.
     */
    private int fraction;

    public LessonBean getLesson() {
        return lesson;
    }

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
        private String false_result;
        private TopicTypeBean topic_type;

        public String getTitle() {
            return title;
        }

        public ContentBean getContent() {
            return content;
        }

        /**
         * Reads the is_right key; false when it is absent.
         */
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
            private String parsing;
            private String stem;
            private List<String> false_result;
            private List<String> true_result;
            private List<String> file_path;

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

            public List<String> getFile_path() {
                return file_path;
            }
        }

        public static class TopicTypeBean {
            private int type;

            public int getType() {
                return type;
            }
        }
    }

    /**
     * Only the lesson's id is read from this object; Gson ignores any other keys in it.
     */
    public static class LessonBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
