/*
 * Two unrelated helpers: a running-service lookup by class name through ActivityManager, and a
 * dp-to-pixel conversion from the display density.
 */
package com.ixvoro.android.laiqu.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Service and size helpers.
 */
public class ServiceUtils {

    /**
     * Whether a service of this class name runs in the app.
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for every running service, so no list limit cuts the search
        // short.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            // The fully qualified class name must match exactly, e.g. "com.x.MyService", not only
            // "MyService".
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 gives 27.5
        // + 0.5, which truncates to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
