/*
 * Contract for Mat-based detectors: report input size and threshold, return a non-null result list
 * from detect, and free resources in release.
 */
package com.ixvoro.android.telfinder.detection;

import androidx.annotation.NonNull;

import java.util.List;

import org.opencv.core.Mat;

public interface TelDetector {
    int getInputWidth();
    int getInputHeight();
    float getProbabilityThreshold();
    void setProbabilityThreshold(float probabilityThreshold);
    boolean isModelLoaded();
    @NonNull
    List<TelDetectionResult> detect(Mat src);
    void release();
}
