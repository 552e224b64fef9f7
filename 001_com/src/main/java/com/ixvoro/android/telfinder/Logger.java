/*
 * Thin wrapper over android.util.Log that writes every message under the tag "TelFinder". Debug
 * and info output (d, i, debug, info) is gated by the mutable enabled flag. The warning and error
 * methods (w, e, warn, error) log unconditionally at warn level through Log.w.
 */
package com.ixvoro.android.telfinder;

import android.util.Log;

public final class Logger {
    static final String TAG = "TelFinder";

    /**
     * Defaults to BuildConfig.DEBUG, which is false in the release config, so debug and info calls
     * are silent unless this is set to true at runtime.
     */
    public static boolean enabled = BuildConfig.DEBUG;


    /**
     * obj.toString() is only evaluated when enabled, so a null obj throws only in that case.
     */
    public static void d(Object obj) {
        if(enabled) {
            Log.d(TAG, obj.toString());
        }
    }

    public static void d(String msg) {
        if(enabled) {
            Log.d(TAG, msg);
        }
    }

    /**
     * String.format runs only when enabled, so disabled debug calls skip the formatting cost;
     * w(format, args) below always formats.
     */
    public static void d(String format, Object... args) {
        if(enabled) {
            Log.d(TAG, String.format(format, args));
        }
    }

    public static void i(String format, Object... args) {
        if(enabled) {
            Log.i(TAG, String.format(format, args));
        }
    }

    public static void w(String format, Object... args) {
        Log.w(TAG, String.format(format, args));
    }

    public static void w(String msg, Throwable throwable) {
        Log.w(TAG, msg, throwable);
    }

    public static void w(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    public static void e(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String msg, Throwable throwable) {
        Log.w(TAG, msg, throwable);
    }

    public static void e(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void debug(String format, Object... args) {
        d(format, args);
    }

    public static void info(String msg) {
        if(enabled) {
            Log.i(TAG, msg);
        }
    }

    public static void info(String format, Object... args) {
        i(format, args);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    /**
     * Uses the caller's tag instead of TAG.
     */
    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String msg, Throwable throwable) {
        e(msg, throwable);
    }

    public static void error(Throwable throwable) {
        e(throwable);
    }

}
