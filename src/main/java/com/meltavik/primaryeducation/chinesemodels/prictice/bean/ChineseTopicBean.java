package com.meltavik.primaryeducation.chinesemodels.prictice.bean;

/**
 * Whether one question of a test result was answered right, and its 1-based number.
 */
public class ChineseTopicBean {
    private boolean finish;
    private int position;
    private boolean right;

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }
}
