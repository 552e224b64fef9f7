/*
 * Process-wide Observable that screens subscribe to for reload requests. getInstance builds the
 * single instance lazily with double-checked locking on the class. This class defines no notify
 * method of its own.
 */
package com.ixvoro.android.discovery.event;

import java.util.Observable;

/**
 * Asks open chat screens to reload their messages.
 */
public class RefreshEvent extends Observable {

    private static volatile RefreshEvent instance;

    private RefreshEvent() {
    }

    public static RefreshEvent getInstance() {
        if (instance == null) {
            synchronized (RefreshEvent.class) {
                if (instance == null) {
                    instance = new RefreshEvent();
                }
            }
        }
        return instance;
    }
}
