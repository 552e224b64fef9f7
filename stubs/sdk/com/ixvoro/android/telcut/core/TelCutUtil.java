package com.ixvoro.android.telcut.core;

import android.content.res.AssetManager;

/**
 * Stand-in for the project's native library libtelcut (TelCutUtil's ncnn engine), which no
 * registry serves. There is no ncnn engine here to load the model files with, so no engine is
 * made: initNcnnEngine answers 0, the handle the callers treat as invalid.
 */
public class TelCutUtil {

    static long initNcnnEngine(AssetManager mgr, String paramname, String binname) {
        return 0;
    }

    static void releaseNcnnEngine(long handle) {
    }
}
