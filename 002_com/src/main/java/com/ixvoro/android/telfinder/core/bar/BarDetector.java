/*
 * One method: look at a grey Mat and return a BarResult.
 */
package com.ixvoro.android.telfinder.core.bar;

import org.opencv.core.Mat;

/** The barcode finder's optional first stage, run on the resized grey frame. */
public interface BarDetector {
    BarResult detect(Mat gray);
}
