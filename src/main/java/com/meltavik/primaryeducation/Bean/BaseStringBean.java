/*
 * Minimal holder for a single message string, with plain getter and setter access.
 */
package com.meltavik.primaryeducation.Bean;

public class BaseStringBean {

    String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
