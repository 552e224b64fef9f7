/*
 * Loading this class loads the telfinder-native library; both methods are native and take a
 * Context.
 */
package com.ixvoro.android.telfinder;

import android.content.Context;

public final class TelFinderNative {
    static {
        System.loadLibrary("telfinder-native");
    }

    public static native boolean init(Context context);

    public static native float[][] getDetectionParams(Context context, int label);
}
