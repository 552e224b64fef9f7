/*
 * Singleton holding the connection error text. setErrorMessage is package-private, so
 * ChatEventSource in this package feeds it through setLoginTip.
 */
package com.ixvoro.android.discovery.event;

import android.text.TextUtils;

import java.util.Observable;

/**
 * Connection state of the chat session: the error text while the session cannot send, empty
 * while it can. Observers get the text each time the connection is lost.
 */
public class ConnectionEvent extends Observable {

    /**
     * volatile so that the double-checked lookup in getInstance never hands out a half-built
     * object.
     */
    private static volatile ConnectionEvent instance;

    private String errorMessage;

    private ConnectionEvent() {
    }

    public static ConnectionEvent getInstance() {
        if (instance == null) {
            synchronized (ConnectionEvent.class) {
                if (instance == null) {
                    instance = new ConnectionEvent();
                }
            }
        }
        return instance;
    }

    void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        // Setting null or empty clears the text without notice, and observers hear only non-empty
        // messages; e.g. the "" set after a login notifies no one.
        if (!TextUtils.isEmpty(errorMessage)) {
            setChanged();
            notifyObservers(errorMessage);
        }
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
