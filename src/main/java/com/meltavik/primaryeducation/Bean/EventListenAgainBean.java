/*
 * Holds one public int, i. getInstance passes its position argument straight to the constructor.
 */
package com.meltavik.primaryeducation.Bean;

public class EventListenAgainBean {
    public int i;

    public static EventListenAgainBean getInstance(int position){
        return new EventListenAgainBean(position);
    }


    public EventListenAgainBean(int againListen) {
        this.i = againListen;
    }
}
