package com.meltavik.primaryeducation.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and duration formatting.
 */
public class TimeUtils {

    private static final String MONTH_DAY = "MM-dd";

    /**
     * Today as "MM-dd"; also the pref key of the day's study seconds.
     */
    public static String getMonthDayTime() {
        return new SimpleDateFormat(MONTH_DAY, Locale.CHINA).format(new Date());
    }

    /**
     * Moves a "MM-dd" date of the current year by days, e.g. ("03-01", -1) gives "02-28" or "02-29".
     */
    public static String timeAddSubtract2(String monthDay, int days) {
        try {
            String[] md = monthDay.split("-");
            Calendar c = Calendar.getInstance();
            c.set(Calendar.MONTH, Integer.parseInt(md[0]) - 1);
            c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(md[1]));
            c.add(Calendar.DAY_OF_MONTH, days);
            return new SimpleDateFormat(MONTH_DAY, Locale.CHINA).format(c.getTime());
        } catch (Exception e) {
            return monthDay;
        }
    }

    /**
     * Seconds as "HH:mm:ss", e.g. 65 gives "00:01:05".
     */
    public static String secToTime(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Drops the hours of a secToTime string: "00:01:05" gives "01:05".
     */
    public static String getMinutesTime(String time) {
        if (time == null) {
            return "";
        }
        int i = time.indexOf(':');
        return i >= 0 && time.indexOf(':', i + 1) > 0 ? time.substring(i + 1) : time;
    }

    /**
     * Seconds as "HH:mm:ss", for a resume position.
     */
    public static String getHourTime1(int seconds) {
        return secToTime(seconds);
    }

    public static String millisecond2String(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Number of days in the month of date.
     */
    public static int getDaysOfMonth(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
