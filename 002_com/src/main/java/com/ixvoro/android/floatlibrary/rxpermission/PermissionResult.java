/*
 * An immutable answer for one permission: its name, whether it was granted, and the value of
 * shouldShowRequestPermissionRationale read right after the answer arrived.
 */
package com.ixvoro.android.floatlibrary.rxpermission;

/**
 * The answer for one requested permission.
 */
public class PermissionResult {
    private final String name;
    private final boolean granted;
    private final boolean shouldShowRationale;

    public PermissionResult(String name, boolean granted, boolean shouldShowRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }

    public String getName() {
        return name;
    }

    public boolean isGranted() {
        return granted;
    }

    public boolean shouldShowRationale() {
        return shouldShowRationale;
    }
}
