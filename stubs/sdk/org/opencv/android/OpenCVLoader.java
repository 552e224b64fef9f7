package org.opencv.android;

/**
 * Stand-in for OpenCV's Android loader (org.opencv.android.OpenCVLoader of the OpenCV Android SDK).
 * Off a device the desktop jar (org.openpnp:opencv) carries the native library for this machine;
 * loading it here is what the Android loader does with libopencv_java4.so.
 */
public class OpenCVLoader {
    private static boolean loaded;

    /** Loads the native library once; later calls answer from the first load. */
    public static synchronized boolean init() {
        if (!loaded) {
            nu.pattern.OpenCV.loadLocally();
            loaded = true;
        }
        return loaded;
    }

    public static boolean initDebug() {
        return init();
    }
}
