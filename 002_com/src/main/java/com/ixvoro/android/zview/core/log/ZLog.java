/*
 * Static wrappers over android.util.Log. Debug and info messages are written only while
 * ZView.debugEnabled is true. The warn, error, warnMessage and errorMessage calls log every time,
 * and the first two also pass a throwable along.
 */
package com.ixvoro.android.zview.core.log;

import android.util.Log;

import com.ixvoro.android.zview.core.ZView;

public class ZLog {

    public static void debug(String tag, String message) {
        if (ZView.debugEnabled) {
            Log.d(tag, message);
        }
    }

    public static void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void info(String tag, String message) {
        if (ZView.debugEnabled) {
            Log.i(tag, message);
        }
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public static void warnMessage(String tag, String message) {
        Log.w(tag, message);
    }

    public static void errorMessage(String tag, String message) {
        Log.e(tag, message);
    }

}
