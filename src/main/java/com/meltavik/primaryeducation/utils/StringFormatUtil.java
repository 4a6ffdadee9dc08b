/*
 * Builds styled text in which every character but the last is drawn at a large size and the last
 * at a small size, with sizes given in sp.
 */
package com.meltavik.primaryeducation.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.meltavik.primaryeducation.MyApplication;

public class StringFormatUtil {
    /**
     * 字体大小不一致的文字段落
     *
     * @param inVoiceCode 文字内容
     */
    public static SpannableStringBuilder getTextViewSizeSpannable(String inVoiceCode) {

        // The defaults are 20 for the leading text and 12 for the last character.
        return getTextViewSizeSpannable(inVoiceCode, 20, 12);

    }


    /**
     * 字体大小不一致的文字段落
     *
     * @param s 文字内容
     */
    public static SpannableStringBuilder getTextViewSizeSpannable(String s, float big, float small) {
        Context mContext = MyApplication.getContext();
        // Null or empty text returns null rather than an empty builder, so callers must check
        // before using the result.
        if (TextUtils.isEmpty(s)) return null;
        SpannableStringBuilder ssb_value = new SpannableStringBuilder(s);
        // AbsoluteSizeSpan's int constructor takes pixels, so both sizes go through
        // DensityUtil.sp2px first.
        AbsoluteSizeSpan ssp_bigValue = new AbsoluteSizeSpan(DensityUtil.sp2px(mContext, big));
        AbsoluteSizeSpan ssp_smalValue = new AbsoluteSizeSpan(DensityUtil.sp2px(mContext, small));
        // Trace for "12元" (length 3): the big span covers 0–2 ("12") and the small span covers
        // 2–3. A single character gets only the small span.
        ssb_value.setSpan(ssp_bigValue, 0, (s.length() - 1), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb_value.setSpan(ssp_smalValue, (s.length() - 1), s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb_value;
    }
}
