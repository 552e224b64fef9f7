/*
 * Stores each peer's last history sync time in session preferences, keyed by the peer id, for
 * HistorySyncChecker to read back.
 */
package com.ixvoro.android.discovery.util;

import android.content.SharedPreferences;

import com.ixvoro.android.discovery.core.SessionManager;

/**
 * Records when each conversation's history was last fetched from the server.
 */
public final class HistorySyncRecorder {

    static final String PREFERENCES = "discovery_history_sync";

    private HistorySyncRecorder() {
    }

    public static void recordSyncTime(String peer, long timeMillis) {
        SharedPreferences preferences = SessionManager.getInstance().getPreferences(PREFERENCES);
        // Without session preferences the time is dropped, and getSyncTime reads 0, so the peer
        // counts as never synced.
        if (preferences != null) {
            preferences.edit().putLong(peer, timeMillis).apply();
        }
    }

    static long getSyncTime(String peer) {
        SharedPreferences preferences = SessionManager.getInstance().getPreferences(PREFERENCES);
        return preferences != null ? preferences.getLong(peer, 0L) : 0L;
    }
}
