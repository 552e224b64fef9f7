package com.ixvoro.android.telfinder;

import android.content.Context;

/**
 * Stand-in for the project's native library libtelfinder-native (TelFinderNative), which no
 * registry serves. init is the app's signature check: no check can pass here, so it answers false
 * and the detectors and recognizers take their own path for a refused check. getDetectionParams
 * lays out the anchor table of a model over its input: one row per anchor, (cx, cy, w, h) in
 * input pixels, and a fifth column, the anchor's angle in degrees, for the barcode model.
 */
public final class TelFinderNative {

    public static boolean init(Context context) {
        return false;
    }

    /**
     * Phone-number models (ids 1-7) place 10 wide anchors (5 heights, 2 aspect ratios) on every
     * 16-pixel cell; the barcode model (id 8, 320x320) places 7 angles on every 8-pixel cell.
     * An id with no known input size gets an empty table.
     */
    public static float[][] getDetectionParams(Context context, int label) {
        int w, h;
        switch (label) {
            case 1: case 3: case 6: case 7: w = 320; h = 480; break;
            case 2: w = 256; h = 96; break;
            case 4: w = 160; h = 256; break;
            case 5: w = 240; h = 352; break;
            case 8: return barAnchors(320, 320, 8);
            default: return new float[0][];
        }
        int stride = 16;
        float[] heights = {8, 12, 16, 24, 32};
        float[] ratios = {4, 8};
        float[][] rows = new float[(w / stride) * (h / stride) * heights.length * ratios.length][];
        int n = 0;
        for (int y = 0; y < h / stride; y++) {
            for (int x = 0; x < w / stride; x++) {
                for (float ah : heights) {
                    for (float r : ratios) {
                        rows[n++] = new float[]{(x + 0.5f) * stride, (y + 0.5f) * stride, ah * r, ah};
                    }
                }
            }
        }
        return rows;
    }

    private static float[][] barAnchors(int w, int h, int stride) {
        int angles = 7;
        float[][] rows = new float[(w / stride) * (h / stride) * angles][];
        int n = 0;
        for (int y = 0; y < h / stride; y++) {
            for (int x = 0; x < w / stride; x++) {
                for (int a = 0; a < angles; a++) {
                    rows[n++] = new float[]{(x + 0.5f) * stride, (y + 0.5f) * stride, 8 * stride, 4 * stride,
                            a * 180f / angles - 90f};
                }
            }
        }
        return rows;
    }
}
