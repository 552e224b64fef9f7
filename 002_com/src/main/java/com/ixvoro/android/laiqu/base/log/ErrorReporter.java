/*
 * Holds a process-wide report switch and logs each change to it through AppLog; the flag lives
 * only in memory, so it starts false on each launch.
 */
package com.ixvoro.android.laiqu.base.log;

/**
 * Error reporting of the app. Off until the user turns it on (ten taps on the login screen's
 * version).
 */
public class ErrorReporter {
    private static boolean reportEnabled;

    public static void setReportEnabled(boolean enabled) {
        reportEnabled = enabled;
        AppLog.info("ErrorReporter", "report enabled: " + enabled);
    }
}
