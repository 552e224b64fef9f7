/*
 * A single-method callback used by PermissionRequester.requestOverlay to report whether the
 * permission was granted.
 */
package com.ixvoro.android.floatlibrary;

public interface ResultCallback {
    void onResult(boolean isGranted);
}
