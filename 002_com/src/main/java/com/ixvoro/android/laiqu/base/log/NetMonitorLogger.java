/*
 * Formats one day of text-to-speech usage figures into a single info line under the NetMonitor
 * tag.
 */
package com.ixvoro.android.laiqu.base.log;

/**
 * Usage figures reported to the log of the network monitor.
 */
public class NetMonitorLogger {

    /**
     * Text-to-speech usage of one day (yyyy-MM-dd): network calls, characters sent over the network,
     * all characters spoken, and characters per network call.
     */
    public static void logTtsUsage(String date, String netCallCount, String netCharCount, String totalCharCount,
                                   String netCharCountAverage) {
        // All figures arrive as text and are inserted as given, so callers do any formatting or
        // rounding; a null value prints as "null".
        AppLog.info("NetMonitor", String.format("tts %s: calls %s, net chars %s, total chars %s, chars per call %s",
                date, netCallCount, netCharCount, totalCharCount, netCharCountAverage));
    }
}
