/*
 * Plain data holder for the study objectives: one study_target string with a matching getter and
 * setter.
 */
package com.meltavik.primaryeducation.chinesemodels.studytarget.bean;

/**
 * 学习目标
 */
public class StudyTargetBean {

    private String study_target;

    public String getStudy_target() {
        return study_target;
    }

    public void setStudy_target(String study_target) {
        this.study_target = study_target;
    }
}
