/*
 * Static wrappers over android.util.Log. report logs at info level, or at warn level when given a
 * throwable; reportError and error both log at error level; warn takes no throwable.
 */
package com.ixvoro.android.bscan.core.log;

import android.util.Log;

/**
 * Reports the scanner's timings, warnings and failures to the log.
 */
public class ErrorReporter {

    public static void report(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void report(String tag, String msg, Throwable thr) {
        Log.w(tag, msg, thr);
    }

    public static void reportError(String tag, String msg, Throwable thr) {
        Log.e(tag, msg, thr);
    }

    public static void error(String tag, String msg, Throwable thr) {
        Log.e(tag, msg, thr);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
