/*
 * Single callback run once the user comes back from chat.
 */
package com.ixvoro.android.discovery.core;

/**
 * Passed to SessionManager.handleIntent; called when the intent comes back from the chat screen.
 */
public interface ChatReturnListener {
    void onReturnFromChat();
}
