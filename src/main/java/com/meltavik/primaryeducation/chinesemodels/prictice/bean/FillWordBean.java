/*
 * Holds a list of WordBean entries, each with head text, a selected word, the correct answer, a
 * position index and a separate parsing result string. It contains no logic or validation, so
 * every value is whatever callers last set.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.bean;

import java.util.List;

public class FillWordBean {

    /**
     * Null until setList is called; the getter returns the stored reference itself.
     */
    private List<WordBean> mList;

    public List<WordBean> getList() {
        return mList;
    }

    public void setList(List<WordBean> mList) {
        this.mList = mList;
    }

    public static class WordBean {
        private String head;
        private String selectWord;
        private String trueResult;
        /**
         * A primitive, so it defaults to 0 until set, while the String fields default to null.
         */
        private int position;
        private String myParsingResult;

        /**
         * Kept apart from selectWord, so the parsing result and the selected word can differ.
         */
        public String getMyParsingResult() {
            return myParsingResult;
        }

        public void setMyParsingResult(String myParsingResult) {
            this.myParsingResult = myParsingResult;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getTrueResult() {
            return trueResult;
        }

        public void setTrueResult(String trueResult) {
            this.trueResult = trueResult;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getSelectWord() {
            return selectWord;
        }

        public void setSelectWord(String selectWord) {
            this.selectWord = selectWord;
        }
    }
}
