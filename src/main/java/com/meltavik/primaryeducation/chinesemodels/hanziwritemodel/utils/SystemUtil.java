/*
 * Tells whether the device counts as a tablet, from the screen size bucket in its configuration.
 */
package com.meltavik.primaryeducation.chinesemodels.hanziwritemodel.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Device class checks.
 */
public class SystemUtil {

    /**
     * True on large or extra-large screens.
     */
    public static boolean isTablet(Context context) {
        // The mask keeps only the size bits; the buckets rise small, normal, large, xlarge, so >=
        // large matches the last two, and an undefined size (0) gives false.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
