/*
 * Carries one int in the public field message. The constructor stores its role parameter there.
 */
package com.meltavik.primaryeducation.Bean;

public class EventGoNextBean {
    public int message;

    public static EventGoNextBean getInstance(int message){
        return new EventGoNextBean(message);
    }


    public EventGoNextBean(int role) {
        this.message = role;
    }
}
