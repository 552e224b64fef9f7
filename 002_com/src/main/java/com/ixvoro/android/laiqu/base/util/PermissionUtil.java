/*
 * Wraps runtime permission checks: checkAndRequest asks only when some permission is missing, and
 * isAllGranted reads the grant results that the Activity later receives for that request code.
 */
package com.ixvoro.android.laiqu.base.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtil {

    public static boolean hasPermissions(Context context, String[] permissions) {
        // An empty array passes as all granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * True when all are granted; otherwise asks for them and returns false.
     */
    public static boolean checkAndRequest(Activity activity, int requestCode, String[] permissions) {
        // The request is asynchronous, so false here means waiting for the result callback, not
        // denial.
        if (hasPermissions(activity, permissions)) {
            return true;
        }
        requestPermissions(activity, requestCode, permissions);
        return false;
    }

    public static boolean isAllGranted(int[] grantResults) {
        // An empty results array also counts as all granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
