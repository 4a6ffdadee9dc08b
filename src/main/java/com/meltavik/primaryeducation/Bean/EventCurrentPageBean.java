package com.meltavik.primaryeducation.Bean;

/**
 * EventBus event: the point-read page to show.
 */
public class EventCurrentPageBean {
    private int currentPage;

    public EventCurrentPageBean(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }
}
