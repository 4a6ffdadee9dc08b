/*
 * Wraps a single public boolean, isCompileEn. getInstance just calls the constructor, so each call
 * returns a new object.
 */
package com.meltavik.primaryeducation.Bean;

public class EventClickForOutBean {
    public boolean isCompileEn;

    public EventClickForOutBean(boolean isCompile_en) {
        this.isCompileEn = isCompile_en;
    }

    public static EventClickForOutBean getInstance(boolean isCompile_en){
        return new EventClickForOutBean(isCompile_en);
    }
}
