/*
 * Holds a nested word catalogue read from JSON: a top-level list, a total and a version. Each list
 * entry carries lessons, and each lesson has a name, an id, an open value and a list of words,
 * each with its text, pinyin, sound path and id. Only the top level has setters, so lessons and
 * words are read-only once filled.
 */
package com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Decrypted data of the answer to /chinese/get_all_word_info/, parsed by Gson: field names are the
 * JSON keys.
 */
public class ChineseAllWordInfoBean {
    /**
     * Null when the JSON has no list key; the same holds for every object field here.
     */
    private List<ListBean> list;
    private int total;
    private String version;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public static class ListBean {
        private List<LessonListBean> lesson_list;

        public List<LessonListBean> getLesson_list() {
            return lesson_list;
        }

        public void setLesson_list(List<LessonListBean> lesson_list) {
            this.lesson_list = lesson_list;
        }

        /**
         * Serializable, and as a static nested class it holds no reference to the enclosing
         * ListBean, so a lesson with its word_list can be serialized without the outer beans.
         */
        public static class LessonListBean implements Serializable {
            private List<WordListBean> word_list;
            private String name;
            private int open;
            private int id;

            public List<WordListBean> getWord_list() {
                return word_list;
            }

            public String getName() {
                return name;
            }

            public int getOpen() {
                return open;
            }

            public int getId() {
                return id;
            }

            public static class WordListBean implements Serializable {
                private String word;
                private String sound_path;
                private String pinyin;
                private int id;

                public String getWord() {
                    return word;
                }

                public String getSound_path() {
                    return sound_path;
                }

                public String getPinyin() {
                    return pinyin;
                }

                public int getId() {
                    return id;
                }
            }
        }
    }
}
