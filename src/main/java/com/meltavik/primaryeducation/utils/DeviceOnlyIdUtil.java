package com.meltavik.primaryeducation.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The device id sent as "did": ANDROID_ID, or a random id kept in prefs when there is none.
 */
public class DeviceOnlyIdUtil {

    public static String getOnlyID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = SharedPreferencesUtil.getString(context, "device_only_id", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            SharedPreferencesUtil.putString(context, "device_only_id", id);
        }
        return id;
    }
}
