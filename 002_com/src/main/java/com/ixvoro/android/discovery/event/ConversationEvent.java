/*
 * Process-wide Observable for conversation list changes, built lazily by getInstance with
 * double-checked locking so that every observer registers on one shared instance.
 */
package com.ixvoro.android.discovery.event;

import java.util.Observable;

/**
 * Conversation list changes; GroupListManager reloads its groups on each notification.
 */
public class ConversationEvent extends Observable {

    /**
     * Volatile, so a thread that reads a non-null instance also sees it fully constructed.
     */
    private static volatile ConversationEvent instance;

    private ConversationEvent() {
    }

    public static ConversationEvent getInstance() {
        if (instance == null) {
            synchronized (ConversationEvent.class) {
                if (instance == null) {
                    instance = new ConversationEvent();
                }
            }
        }
        return instance;
    }
}
