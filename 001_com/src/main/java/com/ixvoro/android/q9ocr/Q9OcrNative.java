/*
 * JNI entry points of the "q9ocr" native library. init loads the library and must run before any
 * native method, and loadNativeLibrary does the same; loadModel receives the two model buffers
 * before the detect and blur calls run.
 */
package com.ixvoro.android.q9ocr;

import android.graphics.Bitmap;

public final class Q9OcrNative {
    public static void init() {
        System.loadLibrary("q9ocr");
    }

    public static void loadNativeLibrary() {
        init();
    }

    public static native boolean loadModel(byte[] paramData, byte[] modelData);

    public static native String detectBitmap(Bitmap bitmap);

    @Deprecated
    public static native String detectBitmapLegacy(Bitmap bitmap);

    public static native String detectYuvBytes(byte[] data, int w, int h, int format);

    @Deprecated
    public static native String detectYuvBytesLegacy(byte[] data, int w, int h, int format);

    public static native String detectGrayBytes(byte[] data, int w, int h);

    public static native double getBlurByCanny(byte[] data, int w, int h, int format);
}
