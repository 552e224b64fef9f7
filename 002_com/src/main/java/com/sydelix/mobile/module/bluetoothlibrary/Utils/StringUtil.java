/*
 * Text helpers for the printing screens: a blank check that treats null and whitespace-only text
 * as empty, and a span builder for titles.
 */
package com.sydelix.mobile.module.bluetoothlibrary.Utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

/**
 * Text of the Bluetooth printing screens.
 */
public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** The text with its tail from start (the "蓝牙" tag) smaller and in a dark blue that reads on the green title bar. */
    public static SpannableString getShowText(Context context, String text, int start) {
        SpannableString spannable = new SpannableString(text);
        // A start outside the text leaves it unstyled instead of throwing. For example, with
        // "打印机蓝牙" and start 3 the last two characters get 70% size and the colour, while start -1
        // or 5 returns the plain text.
        if (start >= 0 && start < text.length()) {
            spannable.setSpan(new RelativeSizeSpan(0.7f), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#0A2A66")), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
