/*
 * Creates a WeChat SDK handle with signature checking turned on (the third argument is true) and
 * registers the app id before returning it.
 */
package com.meltavik.primaryeducation.utils;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxApiUtils {
    public static IWXAPI regToWx(Context context){
        IWXAPI api;

        api = WXAPIFactory.createWXAPI(context,
                "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        return api;
    }
}
