/*
 * Holds one lazily created singleton carrying a Handler bound to the main looper; getHandler
 * creates it on first use, so load need not have been called first.
 */
package com.ixvoro.android.discovery.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Library-wide runtime objects, set up by load() when the library starts.
 */
public final class AppConfig {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile AppConfig instance;

    private Handler handler;

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }
        return instance;
    }

    public void load() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * A handler on the main thread.
     */
    public Handler getHandler() {
        load();
        return handler;
    }
}
