package com.ixvoro.android.q9ocr;

import android.graphics.Bitmap;

/**
 * Stand-in for the project's native OCR library libq9ocr (Q9OcrNative, both parts' copies in one:
 * init and loadNativeLibrary are the two names its callers load it by). No registry serves the
 * engine, so it reads no digits: every detect call answers null (no reading). What it can compute
 * from its input it does: loadModel accepts a non-empty parameter and weight file pair, and
 * getBlurByCanny measures the sharpness of the frame's grey plane.
 */
public final class Q9OcrNative {
    public static void init() {
    }

    public static void loadNativeLibrary() {
        init();
    }

    public static boolean loadModel(byte[] paramData, byte[] modelData) {
        return paramData != null && paramData.length > 0 && modelData != null && modelData.length > 0;
    }

    public static String detectBitmap(Bitmap bitmap) {
        return null;
    }

    @Deprecated
    public static String detectBitmapLegacy(Bitmap bitmap) {
        return null;
    }

    public static String detectYuvBytes(byte[] data, int w, int h, int format) {
        return null;
    }

    @Deprecated
    public static String detectYuvBytesLegacy(byte[] data, int w, int h, int format) {
        return null;
    }

    public static String detectGrayBytes(byte[] data, int w, int h) {
        return null;
    }

    /**
     * Share of the grey pixels (the first w*h bytes) that sit on a strong edge (neighbour
     * difference above 32 across or down): 0 for a flat frame, higher for a sharper one.
     */
    public static double getBlurByCanny(byte[] data, int w, int h, int format) {
        if (data == null || w < 2 || h < 2 || data.length < w * h) {
            return 0;
        }
        int edges = 0;
        for (int y = 0; y < h - 1; y++) {
            for (int x = 0; x < w - 1; x++) {
                int p = data[y * w + x] & 0xff;
                int dx = Math.abs(p - (data[y * w + x + 1] & 0xff));
                int dy = Math.abs(p - (data[(y + 1) * w + x] & 0xff));
                if (Math.max(dx, dy) > 32) edges++;
            }
        }
        return (double) edges / ((w - 1) * (h - 1));
    }
}
