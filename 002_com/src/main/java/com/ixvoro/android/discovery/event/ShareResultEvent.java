/*
 * Relays WeChat share responses to observers through one process-wide instance. getInstance
 * creates it lazily under double-checked locking.
 */
package com.ixvoro.android.discovery.event;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.Observable;

/**
 * Results of WeChat shares, passed on to every observer as the SendMessageToWX.Resp.
 */
public class ShareResultEvent extends Observable {

    private static volatile ShareResultEvent instance;

    private ShareResultEvent() {
    }

    public static ShareResultEvent getInstance() {
        if (instance == null) {
            synchronized (ShareResultEvent.class) {
                if (instance == null) {
                    instance = new ShareResultEvent();
                }
            }
        }
        return instance;
    }

    /**
     * setChanged must come first, because Observable.notifyObservers does nothing unless the
     * object is marked changed. Observers receive resp as the notification argument.
     */
    public void onShareResult(SendMessageToWX.Resp resp) {
        setChanged();
        notifyObservers(resp);
    }
}
