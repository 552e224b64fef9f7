/*
 * Debug hooks taking an OpenCV Mat or an Android Bitmap.
 */
package com.ixvoro.android.telfinder;

import android.graphics.Bitmap;

import org.opencv.core.Mat;

public interface TelFinderDebugCallbacks {
    void onDebugMat(Mat mat);

    void onDebugBitmap(Bitmap bitmap);
}
