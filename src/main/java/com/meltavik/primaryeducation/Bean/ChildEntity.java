/*
 * Pairs a text label with a progress number; progress starts at 100 and changes only through
 * setProgress.
 */
package com.meltavik.primaryeducation.Bean;

public class ChildEntity {

    private String child;//项目条
    private int progress = 100;

    /**
     * Takes only the label; progress keeps its starting value of 100.
     */
    public ChildEntity(String child) {
        this.child = child;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getChild() {
        return child;
    }

    public void setChild(String child) {
        this.child = child;
    }

}
