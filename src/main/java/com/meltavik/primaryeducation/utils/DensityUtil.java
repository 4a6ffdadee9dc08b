/*
 * Converts dp and sp sizes to whole pixels using the display metrics of the given context.
 */
package com.meltavik.primaryeducation.utils;

import android.content.Context;

/**
 * dp/sp to pixel conversion.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive sizes to nearest: 10dp at density 2.75 is
        // 27.5 + 0.5, giving 28px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
