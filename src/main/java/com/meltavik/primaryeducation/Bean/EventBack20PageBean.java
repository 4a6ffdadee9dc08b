/*
 * Carries a single int in public field i, built by the constructor or by getInstance.
 */
package com.meltavik.primaryeducation.Bean;

public class EventBack20PageBean {

    public int i;

    public static EventBack20PageBean getInstance(int i) {
        return new EventBack20PageBean(i);
    }

    public EventBack20PageBean(int i){
        this.i = i;
    }
}
