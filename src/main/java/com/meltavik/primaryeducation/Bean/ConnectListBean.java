package com.meltavik.primaryeducation.Bean;

/**
 * One item of a matching question. A left item's rightId names the right item it pairs with, a
 * right item's leftId the left one (ids are 1-based).
 */
public class ConnectListBean {
    private String title;
    private int rightId;
    private int id;
    private int leftId;

    public ConnectListBean(int id, String title, int leftId, int rightId) {
        this.id = id;
        this.title = title;
        this.leftId = leftId;
        this.rightId = rightId;
    }

    public String getTitle() {
        return title;
    }

    public int getRightId() {
        return rightId;
    }

    public int getId() {
        return id;
    }
}
