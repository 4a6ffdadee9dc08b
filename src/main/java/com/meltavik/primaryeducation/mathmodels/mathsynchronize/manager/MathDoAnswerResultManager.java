/*
 * Holds one MathDoAnswerResultBean in a single shared manager instance, so code that stores an
 * answer result and code that later reads it work on the same object reference.
 */
package com.meltavik.primaryeducation.mathmodels.mathsynchronize.manager;

import android.content.Context;

import com.meltavik.primaryeducation.MyApplication;
import com.meltavik.primaryeducation.mathmodels.mathsynchronize.bean.MathDoAnswerResultBean;

public class MathDoAnswerResultManager {

    private static MathDoAnswerResultManager doAnswerResultManager = null;
    private static final Object doAnswerResultLock = new Object();
    private Context context = MyApplication.getContext().getApplicationContext();
    MathDoAnswerResultBean doAnswerResultBean;

    /**
     * Creation happens inside the lock, so simultaneous first calls still build only one instance;
     * every call takes the lock before returning it.
     */
    public static MathDoAnswerResultManager getInstance() {
        synchronized (doAnswerResultLock) {
            if (doAnswerResultManager == null) {
                doAnswerResultManager = new MathDoAnswerResultManager();
            }
        }

        return doAnswerResultManager;
    }

    public void savaDoAnswerResultData(MathDoAnswerResultBean mTodayLessonBean){
        // Replaces any earlier bean with this reference; the getter returns null until this has
        // been called once.
        this.doAnswerResultBean = mTodayLessonBean;
    }

    public MathDoAnswerResultBean getDoAnswerResultData(){
        return  doAnswerResultBean;
    }


}
