/*
 * Two-level lesson list: each group has a name and a lesson_list, and each lesson has an id, a
 * name, a number, an int open value and a seclet flag. Everything is read-only after Gson parses
 * it except seclet, which has a setter and is false when the JSON omits it.
 */
package com.meltavik.primaryeducation.chinesemodels.strokemodel.bean;

import java.util.List;

/**
 * Decrypted data of the answer to /chinese/get_chinese_exercise/, parsed by Gson: field names are
 * the JSON keys.
 */
public class ChineseStrokeListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Stays null if the group's JSON has no lesson_list key, so callers iterating it must
         * check first.
         */
        private List<LessonListBean> lesson_list;
        private String name;

        public List<LessonListBean> getLesson_list() {
            return lesson_list;
        }

        public String getName() {
            return name;
        }

        public static class LessonListBean {
            private int id;
            private String name;
            private int number;
            private int open;
            private boolean seclet;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getNumber() {
                return number;
            }

            public int getOpen() {
                return open;
            }

            public boolean isSeclet() {
                return seclet;
            }

            public void setSeclet(boolean seclet) {
                this.seclet = seclet;
            }
        }
    }
}
