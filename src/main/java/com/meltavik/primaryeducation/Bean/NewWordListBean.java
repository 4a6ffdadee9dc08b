/*
 * Carries a word-exercise answer: a total count and a list of named groups, each holding words
 * with their Chinese text, phonetic and spelling. Each word also has a selection flag that callers
 * can flip through its setter, so these objects carry selection state after parsing.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

/**
 * Decrypted data of the answer to /e/get_exercise_word/, parsed by Gson: field names are the JSON
 * keys.
 */
public class NewWordListBean {
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private List<WordListBean> word_list;
        private String name;

        public List<WordListBean> getWord_list() {
            return word_list;
        }

        public String getName() {
            return name;
        }

        public static class WordListBean {
            private String chinese;
            private String phonetic;
            private String word;
            private boolean is_select;

            public String getChinese() {
                return chinese;
            }

            public String getPhonetic() {
                return phonetic;
            }

            public String getWord() {
                return word;
            }

            public boolean isIs_select() {
                return is_select;
            }

            /**
             * This changes only this in-memory object; nothing here sends the new value back to
             * the server.
             */
            public void setIs_select(boolean is_select) {
                this.is_select = is_select;
            }
        }
    }
}
