/*
 * Minimal holder for one int id, read and written through a getter and setter.
 */
package com.meltavik.primaryeducation.Bean;

public class BaseIntBean {

    int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
