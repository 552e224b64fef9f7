/*
 * Keeps a static list of activities. finishActivity finishes every one not already finishing but
 * leaves them in the list, and the list still holds them until clearActivity empties it.
 */
package com.sydelix.mobile.module.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Screens kept open for one flow, finished together when the flow ends.
 */
public class ActivityUtil {

    private static final List<Activity> activities = new ArrayList<>();

    public static void finishActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static void clearActivity() {
        activities.clear();
    }
}
