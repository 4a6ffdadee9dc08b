package com.meltavik.primaryeducation.Bean;

/**
 * The point-read book a ClickReadActivity shows: commodity id, free and total pages, current page.
 */
public class ClickReadDetailBean {
    private int cid;
    private int free_page;
    private int total_page;
    private int page;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setFree_page(int free_page) {
        this.free_page = free_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
