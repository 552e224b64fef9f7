/*
 * Process-wide Observable for group list changes, created lazily by getInstance under
 * double-checked locking. Each notification carries a GroupChange, and init fires a REFRESH with
 * null data so that observers reload everything.
 */
package com.ixvoro.android.discovery.event;

import java.util.Observable;

/**
 * Group list changes. Observers get a GroupChange: DEL carries the group id, ADD and UPDATE the
 * TIMGroupCacheInfo.
 */
public class GroupEvent extends Observable {

    private static volatile GroupEvent instance;

    public enum NotifyType {
        ADD, UPDATE, DEL, REFRESH
    }

    public static class GroupChange {
        public NotifyType type;
        public Object data;

        /**
         * Package-private, so GroupChange instances are built only by code in this package, such
         * as init.
         */
        GroupChange(NotifyType type, Object data) {
            this.type = type;
            this.data = data;
        }
    }

    private GroupEvent() {
    }

    public static GroupEvent getInstance() {
        if (instance == null) {
            synchronized (GroupEvent.class) {
                if (instance == null) {
                    instance = new GroupEvent();
                }
            }
        }
        return instance;
    }

    /**
     * Called once the IM SDK is initialised: observers reload the group list.
     */
    public void init() {
        setChanged();
        notifyObservers(new GroupChange(NotifyType.REFRESH, null));
    }
}
