/*
 * Carries the chosen lesson's id, name and topic count through EventBus; getInstance builds a new
 * object on each call rather than reusing one.
 */
package com.meltavik.primaryeducation.mathmodels.oralmodel.bean;

/**
 * Description EventBus 数据实体类
 */
public class EventMathOralBus {
    public int select_id;
    public String select_name;
    public int topic_number;

    public EventMathOralBus(int select_id, String select_name, int topic_number) {
        this.select_id = select_id;
        this.select_name = select_name;
        this.topic_number = topic_number;
    }

    public static EventMathOralBus getInstance(int select_id, String select_name, int topic_number) {
        return new EventMathOralBus(select_id, select_name, topic_number);
    }
}
