/*
 * Shares a PrepareReadBean between callers through one lazily created SpokenTestManager.
 * getInstance builds it under spokenTestLock, savaSpokenData stores the bean, and getSpokenData
 * returns the latest one stored, or null if nothing was saved.
 */
package com.meltavik.primaryeducation.manager;

import android.content.Context;

import com.meltavik.primaryeducation.Bean.PrepareReadBean;
import com.meltavik.primaryeducation.MyApplication;

public class SpokenTestManager {

    private Context context = MyApplication.getContext().getApplicationContext();
    private static SpokenTestManager spokenTestManager = null;
    private static final Object spokenTestLock = new Object();
    PrepareReadBean prepareReadBean;

    public static SpokenTestManager getInstance() {
        synchronized (spokenTestLock) {
            if (spokenTestManager == null) {
                spokenTestManager = new SpokenTestManager();
            }
        }
        return spokenTestManager;
    }

    /**
     * Overwrites any bean stored earlier; only the most recent one is kept.
     */
    public void savaSpokenData(PrepareReadBean prepareReadBean1) {
        this.prepareReadBean = prepareReadBean1;
    }

    public PrepareReadBean getSpokenData() {

        return prepareReadBean;
    }
}
