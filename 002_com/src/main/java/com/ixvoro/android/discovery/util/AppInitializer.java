/*
 * Stores the Application passed to init for helpers such as FileUtil and HistoryStore;
 * getApplication returns null until init has run.
 */
package com.ixvoro.android.discovery.util;

import android.app.Application;

/**
 * Keeps the application for the library's helpers that have no context of their own.
 */
public final class AppInitializer {

    private static Application application;

    private AppInitializer() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
