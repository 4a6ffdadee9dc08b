/*
 * Bundles a word list with a right-answer count and a time value, all in public fields set once by
 * the constructor or by getInstance.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

public class DictationResultBean {

    /**
     * Stores the list reference passed in, so later changes to that list show here.
     */
    public List<WordUnitBean.ListBean> word_list;
    public int rightNum;
    public int currentTime;

    public DictationResultBean(List<WordUnitBean.ListBean> word_list, int rightNum, int currentTime) {
        this.word_list = word_list;
        this.rightNum = rightNum;
        this.currentTime = currentTime;
    }

    public static DictationResultBean getInstance(List<WordUnitBean.ListBean> word_list, int rightNum, int currentTime) {
        return new DictationResultBean(word_list, rightNum, currentTime);
    }
}
