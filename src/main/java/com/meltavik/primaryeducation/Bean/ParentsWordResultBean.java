/*
 * Holds one word result record: id, a commit_time string, time, a fraction score and a list of
 * WordListBean entries. Each WordListBean carries a word with its Chinese text, phonetic string
 * and sound path. It also holds an example sentence with its own sound path and Chinese text, an
 * image path, an is_right flag and a bold flag. All fields are private with plain accessors and no
 * checks, and the getters return the stored objects themselves.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

public class ParentsWordResultBean {
    private int id;

    private String commit_time;
    private int time;
    private int fraction;
    /**
     * This is null until setWord_list is called. Both null and an empty list are possible, and
     * nothing here treats them differently.
     */
    private List<WordListBean> word_list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCommit_time() {
        return commit_time;
    }

    public void setCommit_time(String commit_time) {
        this.commit_time = commit_time;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getFraction() {
        return fraction;
    }

    public void setFraction(int fraction) {
        this.fraction = fraction;
    }

    public List<WordListBean> getWord_list() {
        return word_list;
    }

    public void setWord_list(List<WordListBean> word_list) {
        this.word_list = word_list;
    }

    /**
     * Fields are declared in three blocks around the getters. Declaration order does not matter
     * for access inside the class, so moving them changes nothing.
     */
    public static class WordListBean {
        private int id;
        private String word;
        private String chinese;
        private String phonetic;
        private String sound_path;

        public String getSentence() {
            return sentence;
        }

        public void setSentence(String sentence) {
            this.sentence = sentence;
        }

        public String getSentence_sound_path() {
            return sentence_sound_path;
        }

        public void setSentence_sound_path(String sentence_sound_path) {
            this.sentence_sound_path = sentence_sound_path;
        }

        public String getSentence_chinese() {
            return sentence_chinese;
        }

        public void setSentence_chinese(String sentence_chinese) {
            this.sentence_chinese = sentence_chinese;
        }

        public String getImage_path() {
            return image_path;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }

        private String sentence;
        private String sentence_sound_path;
        private String sentence_chinese;
        private String image_path;
        /**
         * is_right and bold both default to false. Nothing ties bold to is_right, so each must be
         * set on its own.
         */
        private boolean is_right;

        public boolean isBold() {
            return bold;
        }

        public void setBold(boolean bold) {
            this.bold = bold;
        }

        private boolean bold;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public String getChinese() {
            return chinese;
        }

        public void setChinese(String chinese) {
            this.chinese = chinese;
        }

        public String getPhonetic() {
            return phonetic;
        }

        public void setPhonetic(String phonetic) {
            this.phonetic = phonetic;
        }

        public String getSound_path() {
            return sound_path;
        }

        public void setSound_path(String sound_path) {
            this.sound_path = sound_path;
        }

        /**
         * The isX getter form turns the field is_right into isIs_right.
         */
        public boolean isIs_right() {
            return is_right;
        }

        public void setIs_right(boolean is_right) {
            this.is_right = is_right;
        }
    }
}
