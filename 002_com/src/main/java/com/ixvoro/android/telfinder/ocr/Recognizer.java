/*
 * Contract for engines that turn a cropped image into a RecognizeResult.
 */
package com.ixvoro.android.telfinder.ocr;

import org.opencv.core.Mat;

/**
 * Tel number recognize engine.
 */
public interface Recognizer {
    void release();

    RecognizeResult recognize(Mat image);

    void setScoreThreshold(float threshold);
}
