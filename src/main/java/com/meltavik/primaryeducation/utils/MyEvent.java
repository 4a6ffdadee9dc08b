package com.meltavik.primaryeducation.utils;

/**
 * The app's EventBus event. Types in use: on practice pages 10 check the answer is complete,
 * 11 add the answer, 12 save it locally on leaving; 13 classic problem done, 14 class joined,
 * 15 class feed changed, 16 logged out.
 */
public class MyEvent {

    private final int type;

    public MyEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
