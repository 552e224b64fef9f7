/*
 * JNI bindings to the "q9ocr" native library; loadNativeLibrary must run before any native method,
 * as OcrDecodeProvider.loadModels does.
 */
package com.ixvoro.android.q9ocr;

/**
 * JNI include方式入口
 */

public final class Q9OcrNative {

    public static native boolean loadModel(byte[] param, byte[] bin);

    public static native String detectGrayBytes(byte[] buf, int w, int h);

    @Deprecated
    public static native String detectYuvBytesLegacy(byte[] buf, int w, int h, int roi);

    public static native double getBlurByCanny(byte[] buf, int w, int h, int roi);

    public static void loadNativeLibrary() {
        System.loadLibrary("q9ocr");
    }
}
