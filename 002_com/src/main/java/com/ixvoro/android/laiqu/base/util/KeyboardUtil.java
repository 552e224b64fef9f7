/*
 * Static helpers for the soft keyboard, screen and bar sizes, sized text spans, store links,
 * collection emptiness and click debouncing. Only isFastClick keeps state: the time of the last
 * click, shared by every caller in the process, so a click on one screen affects the next check on
 * another.
 */
package com.ixvoro.android.laiqu.base.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Collection;

/**
 * Keyboard, screen-size and small view helpers shared by the screens.
 */
public class KeyboardUtil {
    private static final long FAST_CLICK_INTERVAL = 500L;
    /**
     * Starts at 0, so the first call compares against the epoch and is never fast.
     */
    private static long lastClickTime;

    /**
     * Null and empty are treated alike, so callers need no separate null check.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * True when this click follows the previous one within 500 ms.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < FAST_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }

    public static void showKeyboard(View view) {
        // The view takes focus first so that the keyboard request is made for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimension by name; 0 when the resource does not exist.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static int getActionBarHeight(Context context) {
        // Reads actionBarSize from the context's theme, 0 when the theme leaves it unset; recycle
        // must follow the last read of the array.
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int height = array.getDimensionPixelSize(0, 0);
        array.recycle();
        return height;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * The text with the characters from start to end at the given size in dp.
     */
    public static SpannableString sizeSpan(String text, int sizeDp, int start, int end) {
        SpannableString span = new SpannableString(text);
        // With the dip flag true the size is taken in dp; start and end must lie inside the text,
        // e.g. sizeSpan("9.90 off", 20, 0, 4) enlarges "9.90".
        span.setSpan(new AbsoluteSizeSpan(sizeDp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Opens the app's store page; without a store, opens the download url in the browser.
     */
    public static void openAppStore(Context context, String packageName, String downloadUrl) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context. When nothing handles
        // the market scheme, the catch opens downloadUrl instead; if that fails too, the exception
        // propagates to the caller.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
            browser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(browser);
        }
    }
}
