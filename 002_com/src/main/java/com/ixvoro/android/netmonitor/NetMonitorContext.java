/*
 * A static holder that NetMonitorInterceptor reads; getContext returns null until init runs.
 */
package com.ixvoro.android.netmonitor;

import android.content.Context;

/**
 * Holds the application context for the network monitor; set once by the app at start.
 */
public class NetMonitorContext {

    private static Context context;

    public static void init(Context context) {
        // Keeps the application context rather than the one passed in, so the static field holds
        // no activity.
        NetMonitorContext.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
