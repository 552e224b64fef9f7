/*
 * Thin wrapper over android.util.Log. The debug and info calls write only while
 * DecodeConfig.zbarReady is true, while both warn overloads always log.
 */
package com.ixvoro.android.bscan.core.log;

import android.util.Log;

import com.ixvoro.android.bscan.core.DecodeConfig;

public class Logger {

    public static void debug(String tag, String msg) {
        // The flag is read on every call, so changing it takes effect for the next message.
        if (DecodeConfig.zbarReady) {
            Log.d(tag, msg);
        }
    }

    public static void warn(String tag, String msg, Throwable thr) {
        Log.w(tag, msg, thr);
    }

    public static void info(String TAG, String msg) {
        if (DecodeConfig.zbarReady) {
            Log.i(TAG, msg);
        }
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
