/*
 * One shared, stateless instance clears Glide's caches. It takes the application context from the
 * caller's context, so no screen is held by the worker thread.
 */
package com.ixvoro.android.laiqu.util;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Empties Glide's image caches.
 */
public class GlideCacheHelper {
    private static GlideCacheHelper instance;

    public static synchronized GlideCacheHelper getInstance() {
        if (instance == null) {
            instance = new GlideCacheHelper();
        }
        return instance;
    }

    /**
     * Clears the memory cache at once and the disk cache on a worker thread, as Glide requires.
     */
    public void clearCache(Context context) {
        Context appContext = context.getApplicationContext();
        Glide.get(appContext).clearMemory();
        // The thread is not joined, so the disk cache may still be clearing when this method
        // returns.
        new Thread(() -> Glide.get(appContext).clearDiskCache()).start();
    }
}
