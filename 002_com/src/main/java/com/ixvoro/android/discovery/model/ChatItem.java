/*
 * Base for conversation list rows. It holds the conversation type, peer id and name for subclasses
 * to fill in. Subclasses supply everything the row shows and what happens when the row is opened.
 */
package com.ixvoro.android.discovery.model;

import android.content.Context;

import com.tencent.TIMConversationType;

/**
 * One row of the conversation list.
 */
public abstract class ChatItem {

    protected TIMConversationType type;

    protected String peer;

    protected String name;

    /**
     * The account id of the other side.
     */
    public String getUserId() {
        return peer;
    }

    public abstract int getDefaultAvatarRes();

    public abstract String getAvatarUrl();

    public abstract void open(Context context);

    public abstract CharSequence getSummary();

    public abstract String getName();

    public abstract int getRelation();

    public abstract long getUnreadCount();

    public abstract long getTimestamp();
}
