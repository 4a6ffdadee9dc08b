/*
 * One row shared by FillWordAdapter and SortFillWordAdapter: content carries the "#" blank marker,
 * myResult uses "&" for "not answered", and trueResult is compared with myResult to colour the
 * row.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.bean;

public class SortFillWordBean {

    private String content;
    /**
     * Both adapters call equals on this value, so it must be set before binding.
     */
    private String myResult;
    private String trueResult;

    public String getTrueResult() {
        return trueResult;
    }

    public void setTrueResult(String trueResult) {
        this.trueResult = trueResult;
    }

    public String getMyResult() {
        return myResult;
    }

    public void setMyResult(String myResult) {
        this.myResult = myResult;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
