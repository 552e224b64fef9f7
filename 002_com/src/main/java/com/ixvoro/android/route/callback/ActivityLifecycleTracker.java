/*
 * Mirrors activity lifetimes into ActivityManager2 once it is registered as the application's
 * lifecycle callbacks. An activity is added when it is created and removed when it is destroyed.
 * The other lifecycle events are ignored, so the list holds every created activity until it is
 * destroyed, whether it is in the foreground or not.
 */
package com.ixvoro.android.route.callback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ixvoro.android.route.ActivityManager2;

/**
 * Keeps ActivityManager2's list in step with the activities that are created and destroyed.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityManager2.getInstance().addActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityManager2.getInstance().removeActivity(activity);
    }
}
