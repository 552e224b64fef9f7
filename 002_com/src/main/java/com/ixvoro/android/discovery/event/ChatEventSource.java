/*
 * App-wide singleton holding the login tip. setLoginTip also passes the tip to ConnectionEvent, so
 * the two observables change together.
 */
package com.ixvoro.android.discovery.event;

import android.text.TextUtils;

import java.util.Observable;

/**
 * Login state of the chat session. The login tip is the text shown while not logged in; it is
 * empty once a login succeeded. Observers get the tip whenever it changes.
 */
public class ChatEventSource extends Observable {

    private static volatile ChatEventSource instance;

    private String loginTip;

    private ChatEventSource() {
    }

    public static ChatEventSource getInstance() {
        if (instance == null) {
            // Double-checked locking; the volatile field keeps other threads from seeing a
            // half-built instance.
            synchronized (ChatEventSource.class) {
                if (instance == null) {
                    instance = new ChatEventSource();
                }
            }
        }
        return instance;
    }

    public void setLoginTip(String tip) {
        this.loginTip = tip;
        ConnectionEvent.getInstance().setErrorMessage(tip);
        // Observers are told on every call, even when the tip has not changed.
        setChanged();
        notifyObservers(tip);
    }

    public String getLoginTip() {
        return loginTip;
    }

    public void onLoginSuccess() {
        setLoginTip("");
    }

    public void onLogout() {
        // Only an empty tip is replaced, so a failure reason already shown is kept on logout.
        if (TextUtils.isEmpty(loginTip)) {
            setLoginTip("\u8bf7\u91cd\u65b0\u767b\u5f55");
        }
    }
}
