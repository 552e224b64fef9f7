/*
 * Callback that returns a boolean decision for a given app id; SessionManager stores one.
 */
package com.ixvoro.android.discovery.core;

public interface OpenEnableListener {
    boolean onOpenEnable(String appId);
}
