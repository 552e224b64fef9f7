/*
 * Formats epoch milliseconds as date text; the current-time helpers pass
 * System.currentTimeMillis() and a pattern to millis2String.
 */
package com.ixvoro.android.bsprinter.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class TimeUtil {
    public static final String DATE_FORMAT_DEFAULT = "yyyy/MM/dd HH:mm:ss";
    public static final String DATE_FORMAT_YMD_1 = "yyyy-MM-dd";

    // 当前时间
    public static String getCurrentTime() {
        return (millis2String(System.currentTimeMillis(), DATE_FORMAT_DEFAULT));
    }

    public static String getCurrentDate(String dateformat) {
        return (millis2String(System.currentTimeMillis(), dateformat));
    }

    public static String millis2String(long curTimeMillis, String dateformat) {
        // A new formatter per call uses the default time zone and locale; an invalid pattern
        // throws IllegalArgumentException.
        return (new SimpleDateFormat(dateformat)).format(new Date(curTimeMillis));
    }
}
