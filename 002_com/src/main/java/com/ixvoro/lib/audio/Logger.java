/*
 * Writes debug messages under the tag "Bstts", but only while DebugConfig.enabled is true.
 */
package com.ixvoro.lib.audio;

import android.util.Log;

public class Logger {
    public static void log(String message) {
        if (DebugConfig.enabled) Log.d("Bstts", message);
    }
}
