/*
 * Message object that carries a word list, a boolean flag, an int, or the flag and int together.
 * Each constructor sets only its own fields and leaves the rest at null, false or 0.
 */
package com.meltavik.primaryeducation.Bean;

import java.util.List;

public class EventBusBean {


    public List<WordUnitBean.ListBean> word_list;
    public boolean isright;
    public int message;

    public EventBusBean(List<WordUnitBean.ListBean> word_list) {
        this.word_list = word_list;
    }

    public static EventBusBean getInstance(List<WordUnitBean.ListBean> word_list) {
        return new EventBusBean(word_list);
    }

    /**
     * Fields this constructor does not set keep their defaults, so a receiver cannot tell an unset
     * message from 0.
     */
    public EventBusBean(boolean isright) {
        this.isright = isright;
    }

    public EventBusBean(int message) {
        this.message = message;
    }

    public static EventBusBean getInstance(boolean isright) {
        return new EventBusBean(isright);
    }

    public EventBusBean(boolean isright, int message) {
        this.isright = isright;
        this.message = message;
    }

    /**
     * Each getInstance overload forwards to the constructor with the matching parameters.
     */
    public static EventBusBean getInstance(boolean isright, int message) {
        return new EventBusBean(isright, message);
    }

    public static EventBusBean getInstance(int message) {
        return new EventBusBean(message);
    }

}
