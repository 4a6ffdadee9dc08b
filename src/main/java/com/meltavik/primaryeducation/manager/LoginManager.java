/*
 * Holds the logged-in user's RegisterBean in a lazily created singleton and turns its fields into
 * ready-to-use values. savaLoginData stores the bean, and each accessor checks both the bean and
 * its own field before answering, so callers get an empty string or 0 instead of null.
 */
package com.meltavik.primaryeducation.manager;

import android.content.Context;

import com.meltavik.primaryeducation.Bean.RegisterBean;
import com.meltavik.primaryeducation.MyApplication;

public class LoginManager {
    private Context context = MyApplication.getContext().getApplicationContext();
    private static LoginManager loginManager = null;
    private static final Object mLoginLock = new Object();
    RegisterBean mRegisterBean;

    public static LoginManager getInstance() {
        synchronized (mLoginLock) {
            if (loginManager == null) {
                loginManager = new LoginManager();
            }
        }
        return loginManager;
    }

    public void savaLoginData(RegisterBean registerBean) {
        this.mRegisterBean = registerBean;
    }

    public RegisterBean getLoginData() {
        return mRegisterBean;
    }

    /*
     *
     * 封装getLoginData方法，能够匹配到用户，返回用户信息；匹配不到，返回具体值
     * */
    public String getUserID() {
        // A uid of -1 is treated as no user. For example, uid 42 gives "42", while uid -1 or no
        // saved bean gives "".
        if (null != mRegisterBean && mRegisterBean.getUid() != -1) {
            return String.valueOf(mRegisterBean.getUid());
        }
        return "";
    }

    public String getGradeId() {
        // Same rule as getUserID: gradeId 3 gives "3", while -1 or no bean gives "".
        if (null != mRegisterBean && mRegisterBean.getGradeId() != -1) {
            return String.valueOf(mRegisterBean.getGradeId());
        }
        return "";
    }

    public int getLevel() {
        // Returns 0 rather than -1 when the level is absent, so callers never see the -1 marker.
        if (null != mRegisterBean && mRegisterBean.getLevel() != -1) {
            return mRegisterBean.getLevel();
        }
        return 0;
    }

    /**
     * Returns "" when no bean is saved or its token is null, so the result can go straight into
     * string concatenation or request parameters.
     */
    public String getToken() {
        if (null != mRegisterBean && mRegisterBean.getToken() != null) {
            return mRegisterBean.getToken();
        }
        return "";
    }

    public String getNickName() {
        if (null != mRegisterBean && mRegisterBean.getName() != null) {
            return mRegisterBean.getName();
        }
        return "";
    }

    public String getAvatar() {
        if (null != mRegisterBean && mRegisterBean.getAvatar() != null) {
            return mRegisterBean.getAvatar();
        }
        return "";
    }
}
