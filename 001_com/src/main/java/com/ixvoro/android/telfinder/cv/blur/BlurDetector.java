/*
 * Contract for judging whether an image Mat is blurry, returning a result object.
 */
package com.ixvoro.android.telfinder.cv.blur;

import org.opencv.core.Mat;

public interface BlurDetector {

    BlurDetectionResult detect(Mat mat);
}
