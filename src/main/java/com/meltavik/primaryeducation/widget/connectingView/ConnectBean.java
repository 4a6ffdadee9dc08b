/*
 * Plain data holder with a getter and setter for each field and no logic of its own; nothing here
 * ties the flags or the coordinates together, so callers must keep them consistent.
 */
package com.meltavik.primaryeducation.widget.connectingView;

/**
 * One line of a ConnectingView: the left row it starts from, its two end points, and whether it
 * has been checked and found right.
 */
public class ConnectBean {
    /**
     * Index of the left row the line starts from.
     */
    private int position;
    private float startX;
    private float startY;
    private float endX;
    private float endY;
    /**
     * verify marks the line as checked; right holds the result of that check.
     */
    private boolean verify;
    private boolean right;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public float getStartX() {
        return startX;
    }

    public void setStartX(float startX) {
        this.startX = startX;
    }

    public float getStartY() {
        return startY;
    }

    public void setStartY(float startY) {
        this.startY = startY;
    }

    public float getEndX() {
        return endX;
    }

    public void setEndX(float endX) {
        this.endX = endX;
    }

    public float getEndY() {
        return endY;
    }

    public void setEndY(float endY) {
        this.endY = endY;
    }

    public boolean isVerify() {
        return verify;
    }

    public void setVerify(boolean verify) {
        this.verify = verify;
    }

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }
}
