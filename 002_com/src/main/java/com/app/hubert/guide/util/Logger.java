/*
 * Writes guide messages to the Android log under one fixed tag, at info or debug level.
 */
package com.app.hubert.guide.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "guide";

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
