/*
 * Carries one boolean flag, isCompileEn, which is set once through the constructor or the static
 * getInstance factory.
 */
package com.meltavik.primaryeducation.Bean;

public class EventClickBean {
    public boolean isCompileEn;

    public EventClickBean(boolean isCompile_en) {
        this.isCompileEn = isCompile_en;
    }

    public static EventClickBean getInstance(boolean isCompile_en){
        return new EventClickBean(isCompile_en);
    }
}
