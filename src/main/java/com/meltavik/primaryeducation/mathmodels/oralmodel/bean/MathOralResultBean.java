/*
 * Holds one graded lesson: the lesson's name and a topic list. Each topic carries a stem, a list
 * of true_result strings, a false_result string and an is_right flag. Every nested class is
 * Serializable too. Java serialization of the outer object fails on any reachable field whose
 * class is not Serializable, and this lets the whole result travel as a Serializable extra in a
 * Bundle.
 */
package com.meltavik.primaryeducation.mathmodels.oralmodel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Decrypted data of the answer to /math/get_lesson_history_info/, /math/post_lesson_history/,
 * parsed by Gson: field names are the JSON keys.
 */
public class MathOralResultBean implements Serializable {
    private List<TopicListBean> topic_list;
    private LessonBean lesson;

    public List<TopicListBean> getTopic_list() {
        return topic_list;
    }

    public LessonBean getLesson() {
        return lesson;
    }

    public static class TopicListBean implements Serializable {
        private ContentBean content;
        private String false_result;
        private boolean is_right;

        public ContentBean getContent() {
            return content;
        }

        public String getFalse_result() {
            return false_result;
        }

        public boolean isIs_right() {
            return is_right;
        }

        public static class ContentBean implements Serializable {
            private String stem;
            private List<String> true_result;

            public String getStem() {
                return stem;
            }

            public List<String> getTrue_result() {
                return true_result;
            }
        }
    }

    public static class LessonBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
