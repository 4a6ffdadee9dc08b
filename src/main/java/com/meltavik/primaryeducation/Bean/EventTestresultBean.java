/*
 * Pairs an int id with an errorAnswer string. getInstance passes its req argument to the
 * constructor as id and creates a new object on each call.
 */
package com.meltavik.primaryeducation.Bean;

public class EventTestresultBean {
    public int id;
    public String errorAnswer;

    public static EventTestresultBean getInstance(int req, String errorAnswer) {
        return new EventTestresultBean(req, errorAnswer);
    }

    public EventTestresultBean(int id, String errorAnswer) {
        this.id = id;
        this.errorAnswer = errorAnswer;
    }
}
