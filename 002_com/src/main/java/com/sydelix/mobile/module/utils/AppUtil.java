/*
 * Static helpers that ask the platform about this app: whether its process is in the foreground,
 * and the package name used as its id.
 */
package com.sydelix.mobile.module.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Facts about the running app.
 */
public class AppUtil {

    /** The app's process is in the foreground. */
    public static boolean isRunningForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // No activity service and no process list both count as not in the foreground instead of
        // failing.
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the app's main process counts, matched by process name, and only at
            // IMPORTANCE_FOREGROUND; any other importance gives false.
            if (process.processName.equals(context.getApplicationInfo().processName)
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /** The app as the update server knows it: its package name. */
    public static String getModelId(Context context) {
        return context.getPackageName();
    }
}
