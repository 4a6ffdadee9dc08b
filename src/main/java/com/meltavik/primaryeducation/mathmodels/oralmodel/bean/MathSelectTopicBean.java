/*
 * Holds a two-level list: units, each with a name and a lesson_list, and per lesson a name, id,
 * topic_number and test_number. Gson fills the fields by reflection, so an absent list stays null
 * rather than empty. Walking units and then lessons therefore needs a null check at both levels.
 */
package com.meltavik.primaryeducation.mathmodels.oralmodel.bean;

import java.util.List;

/**
 * Decrypted data of the answer to /math/get_oral_unit_list/, parsed by Gson: field names are the
 * JSON keys.
 */
public class MathSelectTopicBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private List<LessonListBean> lesson_list;

        public String getName() {
            return name;
        }

        public List<LessonListBean> getLesson_list() {
            return lesson_list;
        }

        public static class LessonListBean {
            private String name;
            private int topic_number;
            private int test_number;
            private int id;

            public String getName() {
                return name;
            }

            public int getTopic_number() {
                return topic_number;
            }

            public int getTest_number() {
                return test_number;
            }

            public int getId() {
                return id;
            }
        }
    }
}
