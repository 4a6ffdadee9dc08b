/*
 * Holds one lesson's word data as read from JSON: a name, an int number and a list of entries,
 * each with a word, its pinyin, a sound path and a select flag.
 */
package com.meltavik.primaryeducation.chinesemodels.dictationprictice.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Decrypted data of the answer to /chinese/get_lesson_word/, parsed by Gson: field names are the
 * JSON keys.
 */
public class ChineseLessonWordInfo {
    private String name;
    private List<ListBean> list;
    private int number;

    public String getName() {
        return name;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getNumber() {
        return number;
    }

    public static class ListBean implements Serializable {
        /**
         * The only field with a setter, so an entry's selection can change after parsing; it is
         * false unless the JSON or setSelect sets it.
         */
        private boolean select;
        private String word;
        private String pinyin;
        private String sound_path;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getWord() {
            return word;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getSound_path() {
            return sound_path;
        }
    }
}
