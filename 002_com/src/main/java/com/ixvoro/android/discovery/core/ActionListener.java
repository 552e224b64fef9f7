/*
 * Callback that receives an action string; SessionManager stores one instance for others to fetch.
 */
package com.ixvoro.android.discovery.core;

public interface ActionListener {
    void onBestAction(String action);
}
