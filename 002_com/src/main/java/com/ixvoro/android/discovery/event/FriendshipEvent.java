/*
 * Process-wide Observable for friend list changes, created lazily by getInstance under
 * double-checked locking. Every notification carries a FriendshipChange that pairs a NotifyType
 * with an optional payload. init is the shown call that fires one: a REFRESH with null data.
 */
package com.ixvoro.android.discovery.event;

import java.util.Observable;

/**
 * Friend list changes. Observers get a FriendshipChange.
 */
public class FriendshipEvent extends Observable {

    private static volatile FriendshipEvent instance;

    public enum NotifyType {
        ADD_REQ, GROUP_UPDATE, PROFILE_UPDATE, ADD, DEL, REFRESH
    }

    /**
     * Argument passed to each observer, and data is null for REFRESH. The constructor is
     * package-private, so instances come only from code in this package.
     */
    public static class FriendshipChange {
        public NotifyType type;
        public Object data;

        FriendshipChange(NotifyType type, Object data) {
            this.type = type;
            this.data = data;
        }
    }

    private FriendshipEvent() {
    }

    public static FriendshipEvent getInstance() {
        if (instance == null) {
            synchronized (FriendshipEvent.class) {
                if (instance == null) {
                    instance = new FriendshipEvent();
                }
            }
        }
        return instance;
    }

    /**
     * Called once the IM SDK is initialised: observers reload the friend list.
     */
    public void init() {
        setChanged();
        notifyObservers(new FriendshipChange(NotifyType.REFRESH, null));
    }
}
