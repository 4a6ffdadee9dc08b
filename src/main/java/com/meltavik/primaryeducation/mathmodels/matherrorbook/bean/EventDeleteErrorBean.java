/*
 * Pairs an id with a delete flag in one public-field object; getInstance only forwards both to the
 * constructor, id first, then the flag.
 */
package com.meltavik.primaryeducation.mathmodels.matherrorbook.bean;

public class EventDeleteErrorBean {
    public boolean isDelete;
    public int id;

    public static EventDeleteErrorBean getInstance(int id,boolean isDelete) {
        return new EventDeleteErrorBean(id,isDelete);
    }

    public EventDeleteErrorBean(int id,boolean isDelete) {
        this.id = id;
        this.isDelete = isDelete;
    }
}
