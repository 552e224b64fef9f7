/*
 * Contract shared by recognizers: model state, a probability threshold, per-image recognition, and
 * release.
 */
package com.ixvoro.android.telfinder.recognition;

import org.opencv.core.Mat;

public interface TelRecognizer {

    void setProbabilityThreshold(float probabilityThreshold);

    float getProbabilityThreshold();

    boolean isModelLoaded();

    TelRecognitionResult recognize(Mat bitmap);

    void release();

}
