package com.ixvoro.android.discovery.core;

/**
 * Held by SessionManager and returned by getChatListener.
 */
public interface ChatListener {
}
