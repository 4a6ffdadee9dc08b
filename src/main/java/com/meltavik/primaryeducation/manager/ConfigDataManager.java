/*
 * Keeps one ConfigBean in memory for the whole process. getInstance lazily builds the single
 * shared manager while holding a static lock, savaConfigData replaces the held bean, and
 * getConfigData hands it back, or null if nothing was saved yet.
 */
package com.meltavik.primaryeducation.manager;

import android.content.Context;

import com.meltavik.primaryeducation.Bean.ConfigBean;
import com.meltavik.primaryeducation.MyApplication;

public class ConfigDataManager {
    private Context context = MyApplication.getContext().getApplicationContext();
    private static ConfigDataManager configDataManager = null;
    private static final Object mConfigDataLock = new Object();
    ConfigBean configBean;

    public static ConfigDataManager getInstance() {
        synchronized (mConfigDataLock) {
            if (configDataManager == null) {
                configDataManager = new ConfigDataManager();
            }
        }
        return configDataManager;
    }

    /**
     * Keeps the caller's reference as is, so later changes to that bean show through
     * getConfigData, and each call overwrites the previous one.
     */
    public void savaConfigData(ConfigBean configBean1) {
        this.configBean = configBean1;
    }

    public ConfigBean getConfigData() {
        return configBean;
    }
}
