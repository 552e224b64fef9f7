/*
 * Callback handed a ChatMessage; SessionManager exposes one stored instance through a getter.
 */
package com.ixvoro.android.discovery.core;

import com.ixvoro.android.discovery.model.ChatMessage;

public interface ModelListener {
    void onModelChanged(ChatMessage chatMessage);
}
