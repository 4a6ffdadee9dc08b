/*
 * Keeps one WeChatDataBean in a process-wide singleton created on first call to getInstance under
 * mWeChatDataLock. savaWechatData replaces the held bean and getWechatData returns it, or null
 * before any save.
 */
package com.meltavik.primaryeducation.manager;

import android.content.Context;

import com.meltavik.primaryeducation.Bean.WeChatDataBean;
import com.meltavik.primaryeducation.MyApplication;

public class WeChatDataManager {

    private Context context = MyApplication.getContext().getApplicationContext();
    private static WeChatDataManager wechatDataManager = null;
    private static final Object mWeChatDataLock = new Object();
    WeChatDataBean weChatDataBean;

    public static WeChatDataManager getInstance() {
        synchronized (mWeChatDataLock) {
            if (wechatDataManager == null) {
                wechatDataManager = new WeChatDataManager();
            }
        }
        return wechatDataManager;
    }

    /**
     * Stores the given reference as is, so callers share one bean object, and passing null clears
     * it.
     */
    public void savaWechatData(WeChatDataBean weChatDataBean1) {
        this.weChatDataBean = weChatDataBean1;
    }

    public WeChatDataBean getWechatData() {

        return weChatDataBean;
    }
}
