/*
 * Formats durations as minutes and seconds, marks required-field labels with a red star, and
 * forwards phone checks to Validator.isMobile.
 */
package com.ixvoro.android.laiqu.base.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.Locale;

/**
 * Duration text and form-label helpers.
 */
public class TimeFormatter {

    /**
     * Milliseconds as "mm:ss", e.g. 75000 gives "01:15".
     */
    public static String formatDuration(Long millis) {
        // Null counts as zero and leftover milliseconds are dropped, so 75999 still gives 01:15;
        // minutes grow past two digits, e.g. 6000000 gives 100:00.
        long seconds = millis == null ? 0 : millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Shows the label with a red "*" in front, marking the field as required.
     */
    public static void setRequiredText(TextView textView, String text) {
        SpannableString span = new SpannableString("*" + text);
        span.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span);
    }

    public static boolean isPhoneNumber(String text) {
        return Validator.isMobile(text);
    }
}
