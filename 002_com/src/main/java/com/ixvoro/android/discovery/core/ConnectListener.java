/*
 * Single callback that receives a flag for each batch of new messages.
 */
package com.ixvoro.android.discovery.core;

/**
 * Set through SessionManager.setConnectListener; told after each batch of new messages whether
 * nothing in it was processed.
 */
public interface ConnectListener {
    void onChange(boolean changed);
}
