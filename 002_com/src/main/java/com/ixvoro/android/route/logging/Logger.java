/*
 * Info and error logging by tag and message; DefaultLogger writes to logcat.
 */
package com.ixvoro.android.route.logging;

public interface Logger {
    void info(String tag, String message);

    void error(String tag, String message);
}
