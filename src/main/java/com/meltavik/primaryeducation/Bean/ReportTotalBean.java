/*
 * Holds six int totals and comparison values for a report summary, each with a plain getter and
 * setter and no computation.
 */
package com.meltavik.primaryeducation.Bean;

public class ReportTotalBean {
    /**
     * All six fields are primitive ints, so each starts at 0 and an unset value cannot be told
     * from a real zero.
     */
    private int total_study_time;
    private int total_topic_number;
    private int total_day;
    /**
     * The contrast fields are signed ints with no range check, so a negative value such as -3 is
     * stored as given. What the sign means is decided by the code that fills them.
     */
    private int topic_contrast;
    private int day_contrast;
    private int study_time_contrast;

    public int getDay_contrast() {
        return day_contrast;
    }

    public void setDay_contrast(int day_contrast) {
        this.day_contrast = day_contrast;
    }

    public int getStudy_time_contrast() {
        return study_time_contrast;
    }

    public void setStudy_time_contrast(int study_time_contrast) {
        this.study_time_contrast = study_time_contrast;
    }

    public int getTopic_contrast() {
        return topic_contrast;
    }

    public void setTopic_contrast(int topic_contrast) {
        this.topic_contrast = topic_contrast;
    }

    public int getTotal_day() {
        return total_day;
    }

    public void setTotal_day(int total_day) {
        this.total_day = total_day;
    }

    public int getTotal_study_time() {
        return total_study_time;
    }

    public void setTotal_study_time(int total_study_time) {
        this.total_study_time = total_study_time;
    }

    public int getTotal_topic_number() {
        return total_topic_number;
    }

    public void setTotal_topic_number(int total_topic_number) {
        this.total_topic_number = total_topic_number;
    }
}
