/*
 * Writes each page, event, result and account call to Logcat at info level; nothing is stored or
 * sent elsewhere, and the calls need no setup or order.
 */
package com.ixvoro.android.laiqu.base.analytics;

import android.util.Log;

/**
 * Page and event tracking, written to the log (tag "Analytics").
 */
public class AnalyticsTracker {
    private static final String TAG = "Analytics";

    public static void onPageCreated(String pageName) {
        Log.i(TAG, "page created: " + pageName);
    }

    public static void onPageResumed(String pageName) {
        Log.i(TAG, "page resumed: " + pageName);
    }

    public static void onPageDestroyed(String pageName) {
        Log.i(TAG, "page destroyed: " + pageName);
    }

    public static void onEvent(String category, String action) {
        Log.i(TAG, "event: " + category + " / " + action);
    }

    /**
     * The label follows with the same " / " separator, so ("a", "b", "c") logs "event: a / b / c".
     */
    public static void onEvent(String category, String action, String label) {
        Log.i(TAG, "event: " + category + " / " + action + " / " + label);
    }

    /**
     * For example trackResult("scan", false) logs "result: scan failure".
     */
    public static void trackResult(String name, boolean success) {
        Log.i(TAG, "result: " + name + " " + (success ? "success" : "failure"));
    }

    public static void onLogin() {
        Log.i(TAG, "login");
    }

    public static void trackLogout() {
        Log.i(TAG, "logout");
    }

    public static void clearUser() {
        Log.i(TAG, "user cleared");
    }
}
