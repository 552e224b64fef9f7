/*
 * Listener for connectivity changes, given the network type's name on each change.
 */
package com.ixvoro.android.netstate;

/**
 * Told the name of the network type each time connectivity changes ("WIFI", "MOBILE", "NONE" ...).
 */
public interface NetStateCallback {
    void onNetChanged(String netName);
}
