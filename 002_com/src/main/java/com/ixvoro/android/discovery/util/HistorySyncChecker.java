/*
 * Decides from the recorded sync time whether a peer's history is due for another fetch.
 */
package com.ixvoro.android.discovery.util;

/**
 * A conversation's history is fetched from the server at most once a day.
 */
public final class HistorySyncChecker {

    static final long SYNC_INTERVAL_MILLIS = 24L * 60 * 60 * 1000;

    private HistorySyncChecker() {
    }

    public static boolean shouldSync(String peer) {
        // A peer never synced reads 0, so the answer is true; one synced 23 hours ago gets false.
        return System.currentTimeMillis() - HistorySyncRecorder.getSyncTime(peer) >= SYNC_INTERVAL_MILLIS;
    }
}
