/*
 * Holds a parsed list of word entries. Each entry carries the word, its Chinese meaning, a
 * phonetic, an example sentence with its Chinese, an image path and two sound paths. Four boolean
 * flags (is_right, is_check, is_select, is_strange) have setters, so screens can mark entries
 * after parsing, while the text fields stay read-only. Because toString returns only the id,
 * printing a List of entries yields just their ids.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /e/get_unit_word/, /english/get_error_word/, parsed by Gson:
 * field names are the JSON keys.
 */
public class WordUnitBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String chinese;
        private String word;
        private String sound_path;
        /**
         * These four flags stay false when the JSON lacks the key, since Gson leaves primitive
         * fields at their Java defaults.
         */
        private boolean is_right;
        private boolean is_check;
        /**
         * If the key is absent, id stays 0, and toString then gives "0" for that entry.
         */
        private int id;
        private String phonetic;
        private boolean is_select;
        private boolean is_strange;
        private String sentence;
        private String sentence_chinese;
        private String image_path;
        private String sentence_sound_path;

        public String getChinese() {
            return chinese;
        }

        public String getWord() {
            return word;
        }

        public String getSound_path() {
            return sound_path;
        }

        public boolean isIs_right() {
            return is_right;
        }

        public void setIs_right(boolean is_right) {
            this.is_right = is_right;
        }

        public boolean isIs_check() {
            return is_check;
        }

        public void setIs_check(boolean is_check) {
            this.is_check = is_check;
        }

        public int getId() {
            return id;
        }

        public String getPhonetic() {
            return phonetic;
        }

        public boolean isIs_select() {
            return is_select;
        }

        public void setIs_select(boolean is_select) {
            this.is_select = is_select;
        }

        public boolean isIs_strange() {
            return is_strange;
        }

        public void setIs_strange(boolean is_strange) {
            this.is_strange = is_strange;
        }

        public String getSentence() {
            return sentence;
        }

        public String getSentence_chinese() {
            return sentence_chinese;
        }

        public String getImage_path() {
            return image_path;
        }

        public String getSentence_sound_path() {
            return sentence_sound_path;
        }

        /** The word's id: lists of words go to the server as their toString(), e.g. [1, 2]. */
        @Override
        public String toString() {
            return String.valueOf(id);
        }
    }
}
