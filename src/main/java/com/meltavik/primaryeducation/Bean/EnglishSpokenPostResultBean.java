/*
 * Serializable score record holding an int id and fraction plus three float measures, integrity,
 * fluency and accuracy, each with a plain getter and setter.
 */
package com.meltavik.primaryeducation.Bean;

import java.io.Serializable;

public class EnglishSpokenPostResultBean implements Serializable{

    private int id;
    private int fraction;
    /**
     * Until set, the floats read 0.0 and the ints read 0.
     */
    private float integrity;
    private float fluency;
    private float accuracy;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFraction() {
        return fraction;
    }

    public void setFraction(int fraction) {
        this.fraction = fraction;
    }

    public float getIntegrity() {
        return integrity;
    }

    public void setIntegrity(float integrity) {
        this.integrity = integrity;
    }

    public float getFluency() {
        return fluency;
    }

    public void setFluency(float fluency) {
        this.fluency = fluency;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }
}
