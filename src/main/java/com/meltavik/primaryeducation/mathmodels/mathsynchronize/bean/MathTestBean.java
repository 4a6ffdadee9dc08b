/*
 * Lists exercises, each with an id, a name, an open flag, a lesson count and a fraction score,
 * plus a seclet flag that can be set after parsing.
 */
package com.meltavik.primaryeducation.mathmodels.mathsynchronize.bean;

import java.util.List;

/**
 * Decrypted data of the answer to /math/get_exercise/, parsed by Gson: field names are the JSON
 * keys.
 */
public class MathTestBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * The only field with a setter; false unless the JSON or a later setSeclet call sets it.
         */
        private boolean seclet;
        private boolean is_open;
        private String name;
        private int id;
        private int lesson_count;
        private int fraction;

        public boolean isSeclet() {
            return seclet;
        }

        public void setSeclet(boolean seclet) {
            this.seclet = seclet;
        }

        public boolean isIs_open() {
            return is_open;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public int getLesson_count() {
            return lesson_count;
        }

        public int getFraction() {
            return fraction;
        }
    }
}
