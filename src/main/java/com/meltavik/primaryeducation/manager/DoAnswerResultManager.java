/*
 * Passes a DoAnswerResultBean between callers through one process-wide manager instance.
 * getInstance creates that instance under doAnswerResultLock on first use. savaDoAnswerResultData
 * stores the bean and getDoAnswerResultData returns the last one stored, or null before the first
 * store.
 */
package com.meltavik.primaryeducation.manager;

import android.content.Context;

import com.meltavik.primaryeducation.Bean.DoAnswerResultBean;
import com.meltavik.primaryeducation.MyApplication;

public class DoAnswerResultManager {

    private Context context = MyApplication.getContext().getApplicationContext();
    private static DoAnswerResultManager doAnswerResultManager = null;
    private static final Object doAnswerResultLock = new Object();
    DoAnswerResultBean doAnswerResultBean;

    public static DoAnswerResultManager getInstance() {
        synchronized (doAnswerResultLock) {
            if (doAnswerResultManager == null) {
                doAnswerResultManager = new DoAnswerResultManager();
            }
        }
        return doAnswerResultManager;
    }

    /**
     * Replaces any earlier result; passing null clears the held result, so later reads return
     * null.
     */
    public void savaDoAnswerResultData(DoAnswerResultBean doAnswerResultBean1) {
        this.doAnswerResultBean = doAnswerResultBean1;
    }

    public DoAnswerResultBean getDoAnswerResultData() {

        return doAnswerResultBean;
    }
}
