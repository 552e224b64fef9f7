/*
 * Two-way contract for the chat screen. The presenter pushes pages, single messages, send results
 * and errors to the screen. The message rows report delete, more, resend and selection changes
 * back to it.
 */
package com.ixvoro.android.discovery.ui.chat;

import com.ixvoro.android.discovery.db.HistoryMessage;
import com.ixvoro.android.discovery.model.ChatMessage;
import com.ixvoro.android.discovery.model.FriendProfile;
import com.tencent.TIMMessage;

import java.util.List;

/**
 * The chat screen as ChatPresenter and the message rows see it.
 */
public interface ChatActionListener {

    /**
     * A page of stored messages, newest first; null when loading failed.
     */
    void showMessages(List<TIMMessage> messages);

    /**
     * One new message of this conversation, sent or received.
     */
    void showMessage(TIMMessage message);

    void showHistoryMessages(List<HistoryMessage> messages);

    void clearAllMessage();

    void onSendMessageSuccess(TIMMessage message);

    /**
     * code and desc describe the failure, and message identifies which shown row failed.
     */
    void onSendMessageFail(int code, String desc, TIMMessage message);

    void onDisconnected(String errorMessage);

    void showToast(String message);

    void onDelete(ChatMessage message);

    void onMore(ChatMessage message);

    void onResend(ChatMessage message);

    /**
     * Called after the set of selected rows changes, so the screen can update its count.
     */
    void onSelectionChanged();

    /**
     * The other side of a C2C chat, or null when unknown.
     */
    FriendProfile getFriendProfile();
}
