/*
 * Holds the most recently saved RegisterBean in a lazily created process-wide singleton. Callers
 * store it with savaLoginData and read it back with getLoginData, which returns null until the
 * first save. It is a separate field from LoginManager's, so saving here does not change what
 * LoginManager returns.
 */
package com.meltavik.primaryeducation.manager;

import android.content.Context;

import com.meltavik.primaryeducation.Bean.RegisterBean;
import com.meltavik.primaryeducation.MyApplication;

public class ConfigManager {
    private Context context = MyApplication.getContext().getApplicationContext();
    private static ConfigManager configManager = null;
    private static final Object mConfigLock = new Object();
    RegisterBean mRegisterBean;

    /**
     * The whole check-and-create runs under mConfigLock, so threads racing on the first call still
     * end up sharing one instance.
     */
    public static ConfigManager getInstance() {
        synchronized (mConfigLock) {
            if (configManager == null) {
                configManager = new ConfigManager();
            }
        }
        return configManager;
    }

    public void savaLoginData(RegisterBean registerBean) {
        this.mRegisterBean = registerBean;
    }

    public RegisterBean getLoginData() {
        return mRegisterBean;
    }

}
