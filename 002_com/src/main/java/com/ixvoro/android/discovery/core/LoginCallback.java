/*
 * Callback pair for a login attempt: a code and reason on failure, nothing on success.
 */
package com.ixvoro.android.discovery.core;

/**
 * Result of registerDevice / login: onSuccess once logged in, onFailure with a code and reason
 * otherwise.
 */
public interface LoginCallback {
    void onFailure(int code, String reason);

    void onSuccess();
}
