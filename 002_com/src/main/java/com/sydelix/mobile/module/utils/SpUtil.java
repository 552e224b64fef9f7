/*
 * Writes or removes one string in the module's private preferences file; apply changes the
 * in-memory value at once and writes to disk in the background, so the call never waits on
 * storage.
 */
package com.sydelix.mobile.module.utils;

import android.content.Context;

import com.sydelix.mobile.module.app.ModuleApplication;

/**
 * A string kept in the module's preferences; null removes it.
 */
public class SpUtil {

    public static void saveString(Context context, String key, String value) {
        if (value == null) {
            context.getSharedPreferences(ModuleApplication.PREFS, Context.MODE_PRIVATE).edit().remove(key).apply();
        } else {
            context.getSharedPreferences(ModuleApplication.PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
        }
    }
}
