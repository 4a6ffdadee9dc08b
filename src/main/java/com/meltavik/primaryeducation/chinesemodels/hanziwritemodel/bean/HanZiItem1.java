/*
 * Groups one character's saved handwritings: the character text, an id, and the HanZiItem list
 * that ChineseNotePadAdapter shows as one group under a header with the word.
 */
package com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.bean;

import java.util.List;

/**
 * The notepad's written characters of one id: the character and its HanZiItems.
 */
public class HanZiItem1 {
    private List<HanZiItem> hanZiItems;
    private int id;
    private String word;

    public List<HanZiItem> getHanZiItems() {
        return hanZiItems;
    }

    public void setHanZiItems(List<HanZiItem> hanZiItems) {
        this.hanZiItems = hanZiItems;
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
}
