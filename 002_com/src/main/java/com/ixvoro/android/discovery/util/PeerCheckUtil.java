/*
 * Formats dates for chat rows in the device's default time zone and locale, with a new formatter
 * for each call.
 */
package com.ixvoro.android.discovery.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time labels of chat rows.
 */
public final class PeerCheckUtil {

    private PeerCheckUtil() {
    }

    /**
     * "HH:mm" for today, "MM-dd HH:mm" for earlier days of this year, "yyyy-MM-dd HH:mm" before.
     */
    public static String formatDate(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String pattern;
        // The year is compared first, since DAY_OF_YEAR alone would match the same day of an
        // earlier year; for example, yesterday gives "MM-dd HH:mm".
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        // SimpleDateFormat is not thread-safe, so creating one per call keeps the calls
        // independent.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * The day of a time in milliseconds, as "yyyy-MM-dd".
     */
    public static String formatTimestamp(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }
}
