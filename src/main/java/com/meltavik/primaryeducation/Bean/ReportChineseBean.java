/*
 * Holds a report with an exam summary as a ParentMixBean, an analysis string, and five int
 * counters for composition contribution, composition reads, books listened to, poetry reads and
 * word writing. It also holds two lists, belong_time of strings and study_time of integers. Every
 * field is private and has a plain getter and setter with no checks.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

public class ReportChineseBean {

    /**
     * The nested summary is null until setExam is called, so code that reaches into its counts or
     * lists must check it first.
     */
    private ParentMixBean exam;
    private String analysis;
    private int chinese_composition_contribution;
    private int chinese_composition_read_number;
    private int chinese_listen_book_number;
    private int chinese_poetry_read_number;
    private int chinese_word_write_number;
    /**
     * These are two separate lists. Nothing here keeps belong_time and study_time the same length,
     * so pairing them by index needs a length check.
     */
    private List<String> belong_time;
    /**
     * Integer elements may be null, and unboxing one to an int throws a NullPointerException.
     */
    private List<Integer> study_time;

    public ParentMixBean getExam() {
        return exam;
    }

    public void setExam(ParentMixBean exam) {
        this.exam = exam;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public int getChinese_composition_contribution() {
        return chinese_composition_contribution;
    }

    public void setChinese_composition_contribution(int chinese_composition_contribution) {
        this.chinese_composition_contribution = chinese_composition_contribution;
    }

    public int getChinese_composition_read_number() {
        return chinese_composition_read_number;
    }

    public void setChinese_composition_read_number(int chinese_composition_read_number) {
        this.chinese_composition_read_number = chinese_composition_read_number;
    }

    public int getChinese_listen_book_number() {
        return chinese_listen_book_number;
    }

    public void setChinese_listen_book_number(int chinese_listen_book_number) {
        this.chinese_listen_book_number = chinese_listen_book_number;
    }

    public int getChinese_poetry_read_number() {
        return chinese_poetry_read_number;
    }

    public void setChinese_poetry_read_number(int chinese_poetry_read_number) {
        this.chinese_poetry_read_number = chinese_poetry_read_number;
    }

    public int getChinese_word_write_number() {
        return chinese_word_write_number;
    }

    public void setChinese_word_write_number(int chinese_word_write_number) {
        this.chinese_word_write_number = chinese_word_write_number;
    }

    public List<String> getBelong_time() {
        return belong_time;
    }

    public void setBelong_time(List<String> belong_time) {
        this.belong_time = belong_time;
    }

    public List<Integer> getStudy_time() {
        return study_time;
    }

    public void setStudy_time(List<Integer> study_time) {
        this.study_time = study_time;
    }
}
