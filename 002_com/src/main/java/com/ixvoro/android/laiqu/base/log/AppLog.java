/*
 * Forwards messages to android.util.Log at debug, info or error level, and joins varargs into one
 * info line.
 */
package com.ixvoro.android.laiqu.base.log;

import android.util.Log;

/**
 * App log over android.util.Log.
 */
public class AppLog {

    public static void debug(String tag, String message) {
        // String.valueOf turns a null message into the text "null".
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    /**
     * Logs the parts joined by spaces.
     */
    public static void log(String tag, Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            // A space is added only once the text is non-empty. Parts ("a", 1, null) give "a 1
            // null", but an empty first part leaves no leading space.
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(part);
        }
        Log.i(tag, builder.toString());
    }
}
