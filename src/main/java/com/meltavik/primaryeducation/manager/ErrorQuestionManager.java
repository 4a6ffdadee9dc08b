/*
 * Holds a list of ErrorQuestionBean.ListBean entries in a lazily created singleton.
 * savaErrorQuestionData stores the list reference and getDoAnswerResultData returns that same
 * list, so both sides share one list object.
 */
package com.meltavik.primaryeducation.manager;

import android.content.Context;

import com.meltavik.primaryeducation.Bean.ErrorQuestionBean;
import com.meltavik.primaryeducation.MyApplication;

import java.util.List;

public class ErrorQuestionManager {

    private Context context = MyApplication.getContext().getApplicationContext();
    private static ErrorQuestionManager errorQuestionManager = null;
    private static final Object errorQuestionLock = new Object();
    List<ErrorQuestionBean.ListBean> mDatas;

    public static ErrorQuestionManager getInstance() {
        synchronized (errorQuestionLock) {
            if (errorQuestionManager == null) {
                errorQuestionManager = new ErrorQuestionManager();
            }
        }
        return errorQuestionManager;
    }

    /**
     * The list is kept by reference; adding or removing items through the caller's list changes
     * what later reads see.
     */
    public void savaErrorQuestionData(List<ErrorQuestionBean.ListBean> mDatas1) {
        this.mDatas = mDatas1;
    }

    /**
     * Despite its name, this returns the error-question list saved above, or null if none was
     * saved.
     */
    public List<ErrorQuestionBean.ListBean> getDoAnswerResultData() {

        return mDatas;
    }
}
