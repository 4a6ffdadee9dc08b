/*
 * Holds a SpecialTestResultBean in memory for the process. getInstance creates one shared manager
 * under doSpecialAnswerResultLock on the first call. savaSpecialDoAnswerResult stores the result
 * and getSpecialDoAnswerResult returns it, so a reader sees null if it runs before the first
 * store.
 */
package com.meltavik.primaryeducation.manager;

import android.content.Context;

import com.meltavik.primaryeducation.Bean.SpecialTestResultBean;
import com.meltavik.primaryeducation.MyApplication;

public class SpecialDoAnswerResultManager {
    private Context context = MyApplication.getContext().getApplicationContext();
    private static SpecialDoAnswerResultManager specialDoAnswerResultManager = null;
    private static final Object doSpecialAnswerResultLock = new Object();
    SpecialTestResultBean specialTestResultBean;

    public static SpecialDoAnswerResultManager getInstance() {
        synchronized (doSpecialAnswerResultLock) {
            if (specialDoAnswerResultManager == null) {
                specialDoAnswerResultManager = new SpecialDoAnswerResultManager();
            }
        }
        return specialDoAnswerResultManager;
    }

    /**
     * Stores the reference itself, not a copy, and the write is not synchronized, so readers on
     * other threads get no ordering guarantee.
     */
    public void savaSpecialDoAnswerResult(SpecialTestResultBean specialTestResultBean1) {
        this.specialTestResultBean = specialTestResultBean1;
    }

    public SpecialTestResultBean getSpecialDoAnswerResult() {

        return specialTestResultBean;
    }
}
