package com.meltavik.primaryeducation.Bean;

/**
 * A grade or label entry (id, name, grade) of GradeBean and ParentReadBean.
 */
public class LableListBean {
    private String name;
    private int id;
    private String grade;

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getGrade() {
        return grade;
    }
}
