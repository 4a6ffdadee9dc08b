/*
 * Describes a unit of lessons: name, number, level, people count, lesson_count and the lessons
 * themselves. Each lesson has a name, editor, write, an is_todo flag, fraction and id. Two
 * endpoints share this class, so a key that one of them omits stays null, 0 or false.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /unit/, /math/get_unit/, parsed by Gson: field names are the
 * JSON keys.
 */
public class TestUnitBean {
    private String name;
    private int number;
    private String level;
    private int people;
    private List<LessonListBean> lesson_list;
    /**
     * lesson_count is a separate field from the list, so nothing here keeps it equal to the size
     * of lesson_list.
     */
    private int lesson_count;

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public String getLevel() {
        return level;
    }

    public int getPeople() {
        return people;
    }

    public List<LessonListBean> getLesson_list() {
        return lesson_list;
    }

    public int getLesson_count() {
        return lesson_count;
    }

    public static class LessonListBean {
        private String name;
        private String editor;
        private String write;
        private boolean is_todo;
        private int fraction;
        private int id;

        public String getName() {
            return name;
        }

        public String getEditor() {
            return editor;
        }

        public String getWrite() {
            return write;
        }

        public boolean isIs_todo() {
            return is_todo;
        }

        public int getFraction() {
            return fraction;
        }

        public int getId() {
            return id;
        }
    }
}
