/*
 * Receives one PermissionResult for each requested permission, in the order the system returns
 * them.
 */
package com.ixvoro.android.floatlibrary.rxpermission;

import java.util.List;

public interface PermissionCallback {
    void onResult(List<PermissionResult> permissionResults);
}
