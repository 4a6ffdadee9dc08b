/*
 * Plain holder for a writing exercise: the learner's word, the expected word, and two strings
 * named pointPath and imgData. It contains no logic or checks.
 */
package com.meltavik.primaryeducation.chinesemodels.prictice.bean;

public class WriteWordBean {

    /**
     * All four fields stay null until their setters are called.
     */
    private String myword;
    private String trueword;
    private String pointPath;
    private String imgData;

    public String getMyword() {
        return myword;
    }

    public void setMyword(String myword) {
        this.myword = myword;
    }

    public String getTrueword() {
        return trueword;
    }

    public void setTrueword(String trueword) {
        this.trueword = trueword;
    }

    public String getPointPath() {
        return pointPath;
    }

    public void setPointPath(String pointPath) {
        this.pointPath = pointPath;
    }

    public String getImgData() {
        return imgData;
    }

    public void setImgData(String imgData) {
        this.imgData = imgData;
    }
}
