/*
 * Formats and compares millisecond times with Joda-Time, always in the device's default time zone.
 */
package com.ixvoro.android.laiqu.util;

import org.joda.time.DateTime;
import org.joda.time.Days;

/**
 * Date helpers on millisecond times.
 */
public class DateUtils {

    /**
     * e.g. "2021-05-12 08:30:00"
     */
    public static String formatTime(long millis) {
        return new DateTime(millis).toString("yyyy-MM-dd HH:mm:ss");
    }

    public static boolean isToday(long millis) {
        // Compares calendar dates, so 00:00:01 and 23:59:59 of the same day both count as today.
        return new DateTime(millis).toLocalDate().equals(DateTime.now().toLocalDate());
    }

    /**
     * Calendar days from the day of millis to today; 0 for today.
     */
    public static int daysSince(long millis) {
        // Negative for a future day; yesterday at 23:59 gives 1 even if only minutes have passed.
        return Days.daysBetween(new DateTime(millis).toLocalDate(), DateTime.now().toLocalDate()).getDays();
    }
}
