/*
 * Parses a day string into epoch milliseconds.
 */
package com.ixvoro.android.netmonitor.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtil {

    /**
     * Start of the day given as yyyy-MM-dd, in local time; 0 when the text is no such date.
     */
    public static long toMillis(String date) {
        try {
            // A new SimpleDateFormat is made per call because the class is not thread-safe.
            // Default leniency lets an out-of-range month roll into the next year.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
