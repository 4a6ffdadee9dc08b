/*
 * Wraps one int in the public field i. getInstance returns a new object on every call.
 */
package com.meltavik.primaryeducation.Bean;

public class EventDeleteForPositionBean {
    public int i;

    public static EventDeleteForPositionBean getInstance(int delete){
        return new EventDeleteForPositionBean(delete);
    }


    public EventDeleteForPositionBean(int role) {
        this.i = role;
    }
}
