package com.ixvoro.android.barfinder;

import android.graphics.Bitmap;

import org.opencv.core.Mat;

/**
 * debug回调
 */
public interface BarFinderDebugCallbacks {
    /**
     * debug中间图片回调方法
     */
    void onDebugMat(Mat debugMat);

    /**
     * debug中间图片回调方法
     */
    void onDebugBitmap(Bitmap debugBitmap);
}
