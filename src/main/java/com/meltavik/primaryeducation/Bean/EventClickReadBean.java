/*
 * Holds one public int, i, taken from the int passed to getInstance or the constructor.
 */
package com.meltavik.primaryeducation.Bean;

public class EventClickReadBean {
    public int i;

    public static EventClickReadBean getInstance(int position){
        return new EventClickReadBean(position);
    }


    public EventClickReadBean(int role) {
        this.i = role;
    }
}
