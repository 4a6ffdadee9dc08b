/*
 * Describes a spoken-test unit: name, number, level, people count and its lessons, each with a
 * name, synopsis, mode and id. It repeats the top-level shape of TestUnitBean without
 * lesson_count, but its lesson class is its own, so the two classes cannot be swapped.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /e/get_spoken_unit/, parsed by Gson: field names are the JSON
 * keys.
 */
public class SpokenTestListBean {
    private String name;
    private int number;
    private String level;
    private int people;
    private List<LessonListBean> lesson_list;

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

    public static class LessonListBean {
        private String name;
        private String synopsis;
        /**
         * Absent keys leave mode and id at 0.
         */
        private int mode;
        private int id;

        public String getName() {
            return name;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public int getMode() {
            return mode;
        }

        public int getId() {
            return id;
        }
    }
}
