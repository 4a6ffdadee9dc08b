package com.meltavik.primaryeducation.utils;

import java.util.Locale;

/**
 * Playback time labels.
 */
public class MusicUtils {

    /**
     * Milliseconds as "mm:ss", e.g. 65000 gives "01:05".
     */
    public static String makeTimeString(long millis) {
        long secs = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", secs / 60, secs % 60);
    }
}
