/*
 * Formats dates with fixed patterns in the China locale: toString to the minute,
 * fromDateToString19 to the second. A new SimpleDateFormat per call means the non-thread-safe
 * formatter is never shared.
 */
package com.sydelix.mobile.module.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as text; a null date gives "".
 */
public class DateUtil {

    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String toString(Date date) {
        return formatDate(date, "yyyy-MM-dd HH:mm");
    }

    public static String fromDateToString19(Date date) {
        return formatDate(date, "yyyy-MM-dd HH:mm:ss");
    }
}
