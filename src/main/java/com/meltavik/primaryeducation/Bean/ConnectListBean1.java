package com.meltavik.primaryeducation.Bean;

/**
 * One row of a matching question as read from the topic: both titles and the partner ids.
 */
public class ConnectListBean1 {
    private int leftId;
    private String leftTitle;
    private String rightTitle;
    private int rightId;

    public int getLeftId() {
        return leftId;
    }

    public void setLeftId(int leftId) {
        this.leftId = leftId;
    }

    public String getLeftTitle() {
        return leftTitle;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
    }

    public int getRightId() {
        return rightId;
    }

    public void setRightId(int rightId) {
        this.rightId = rightId;
    }
}
