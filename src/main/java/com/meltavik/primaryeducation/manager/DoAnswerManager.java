/*
 * Carries a DoAnswerBean between callers in one process through a lazily built singleton. One
 * caller saves the bean with savaDoAnswerData and another reads it with getDoAnswerData. Reads
 * before any save return null.
 */
package com.meltavik.primaryeducation.manager;

import android.content.Context;

import com.meltavik.primaryeducation.Bean.DoAnswerBean;
import com.meltavik.primaryeducation.MyApplication;

public class DoAnswerManager {

    private Context context = MyApplication.getContext().getApplicationContext();
    private static DoAnswerManager doAnswerManager = null;
    private static final Object doAnswerLock = new Object();
    DoAnswerBean doAnswerBean;

    public static DoAnswerManager getInstance() {
        synchronized (doAnswerLock) {
            if (doAnswerManager == null) {
                doAnswerManager = new DoAnswerManager();
            }
        }
        return doAnswerManager;
    }

    /**
     * Neither the save nor the read is synchronized; only creation of the instance runs under
     * doAnswerLock.
     */
    public void savaDoAnswerData(DoAnswerBean doAnswerBean1) {
        this.doAnswerBean = doAnswerBean1;
    }

    public DoAnswerBean getDoAnswerData() {

        return doAnswerBean;
    }
}
