/*
 * Holds process-wide decoding settings: a static hint map that limits ZXing to QR_CODE and
 * CODE_128 with UTF-8 text, plus readiness flags and an OpenCV loader call. The map is filled once
 * in the static initializer and is mutable and shared.
 */
package com.ixvoro.android.bscan.core;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;

import org.opencv.android.OpenCVLoader;

public class DecodeConfig {

    public static boolean openCvReady = false;
    public static boolean zbarReady = false;

    public static void initOpenCv(Context context) {
        OpenCVLoader.initDebug();
    }

    public static HashMap<DecodeHintType, Object> hints = new HashMap<DecodeHintType, Object>();

    static {
        Collection<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        formats.addAll(EnumSet.of(BarcodeFormat.QR_CODE));
        formats.addAll(EnumSet.of(BarcodeFormat.CODE_128));
        // CodeDecoder uses this map whenever no per-instance hints are set, and decodeBitmap adds
        // keys to it for the length of a call.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    }
}
