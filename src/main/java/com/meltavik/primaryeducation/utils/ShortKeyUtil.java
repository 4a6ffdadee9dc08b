/*
 * Turns relative resource paths into full request URLs on one fixed server and appends an id/key
 * query string. getShotKey builds that suffix from the values ACache returns for
 * Static_AccessKeyId and Static_AccessKeySecret. getUrl and getMp3Url only build a keyed URL when
 * the id value is non-null.
 */
package com.meltavik.primaryeducation.utils;

import com.orhanobut.logger.Logger;
import com.meltavik.primaryeducation.MyApplication;

public class ShortKeyUtil {
    public static String getUrl(String string) {
        if (string==null){
            return "";
        }
        // Any string containing http anywhere, not only as a prefix, is treated as already
        // complete and returned unchanged.
        if (string.contains("http")) {
            return string;
        } else {
            if (ACache.get(MyApplication.getContext()).getAsString("Static_AccessKeyId") != null) {
                // Only the path is logged; the key suffix is left out of the log line.
                Logger.t("图片地址").e("http://203.0.113.1:8000/" + string);
                return "http://203.0.113.1:8000/" + string + getShotKey();
            }else {
                // Without a cached id, every relative path maps to this one fixed cover image URL
                // rather than to the requested file.
                return "http://203.0.113.1:8000/static/english/cover/c15b0422-a54c-11ea-80d7-001a7dda7113.jpg?id=YOUR_ACCESS_KEY_ID&key=YOUR_ACCESS_KEY_SECRET";
            }

        }
    }

    public static String getShotKey() {
        if (ACache.get(MyApplication.getContext()).getAsString("Static_AccessKeyId") != null) {
            // Example: an id of A and a secret of B give ?id=A&key=B, which the callers append
            // directly after the path.
            String shotKey = "?id=" + ACache.get(MyApplication.getContext()).getAsString("Static_AccessKeyId") +
                    "&key=" + ACache.get(MyApplication.getContext()).getAsString("Static_AccessKeySecret");

            return shotKey;
        }
        return "";
    }

    //获取音频地址
    public static String getMp3Url(String string) {
        if (ACache.get(MyApplication.getContext()).getAsString("Static_AccessKeyId") != null) {
            Logger.t("音频地址").e("http://203.0.113.1:8000/" + string);
            return "http://203.0.113.1:8000/" + string + getShotKey();
        }
        // Audio gets an empty string when no id is cached, unlike getUrl's fallback image.
        return "";
    }

}
