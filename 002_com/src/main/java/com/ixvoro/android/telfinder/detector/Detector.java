package com.ixvoro.android.telfinder.detector;

import java.util.List;

import org.opencv.core.Mat;

public interface Detector {

    int getInputWidth();

    int getInputHeight();

    // Runs detection on the given image.
    List<Detection> detect(Mat image);

    void close();
}
