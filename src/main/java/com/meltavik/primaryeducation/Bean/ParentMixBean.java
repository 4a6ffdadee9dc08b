/*
 * Holds summary statistics: lesson and topic counts, right and wrong topic counts, max_branch and
 * mix_branch values, a list of HistoryListBean entries, and two number lists, lesson_number of
 * Integer and average_branch of Double. Fields are private and have plain accessors. Nothing
 * checks that true_topic_number plus false_topic_number equals topic_number, or that the lists
 * match in length. ReportChineseBean holds one of these in its exam field.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

public class ParentMixBean {

    private int lesson_total;
    private int topic_number;
    private int true_topic_number;
    private int false_topic_number;
    private int max_branch;
    private int mix_branch;
    /**
     * This is null until setHistory_list is called. The getter returns the stored list itself, so
     * edits made through it change this object.
     */
    private List<HistoryListBean> history_list;
    /**
     * Boxed Integer and Double lists can hold null elements. Unboxing such an element into an int
     * or double throws a NullPointerException.
     */
    private List<Integer> lesson_number;
    private List<Double> average_branch;

    public List<HistoryListBean> getHistory_list() {
        return history_list;
    }

    public void setHistory_list(List<HistoryListBean> history_list) {
        this.history_list = history_list;
    }

    public int getLesson_total() {
        return lesson_total;
    }

    public void setLesson_total(int lesson_total) {
        this.lesson_total = lesson_total;
    }

    public int getTopic_number() {
        return topic_number;
    }

    public void setTopic_number(int topic_number) {
        this.topic_number = topic_number;
    }

    public int getTrue_topic_number() {
        return true_topic_number;
    }

    public void setTrue_topic_number(int true_topic_number) {
        this.true_topic_number = true_topic_number;
    }

    public int getFalse_topic_number() {
        return false_topic_number;
    }

    public void setFalse_topic_number(int false_topic_number) {
        this.false_topic_number = false_topic_number;
    }

    public int getMax_branch() {
        return max_branch;
    }

    public void setMax_branch(int max_branch) {
        this.max_branch = max_branch;
    }

    public int getMix_branch() {
        return mix_branch;
    }

    public void setMix_branch(int mix_branch) {
        this.mix_branch = mix_branch;
    }

    public List<Integer> getLesson_number() {
        return lesson_number;
    }

    public void setLesson_number(List<Integer> lesson_number) {
        this.lesson_number = lesson_number;
    }

    public List<Double> getAverage_branch() {
        return average_branch;
    }

    public void setAverage_branch(List<Double> average_branch) {
        this.average_branch = average_branch;
    }


}
