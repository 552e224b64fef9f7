/*
 * Judges sharpness by the strongest Laplacian response in an 8-bit single-channel image, and
 * reports the image blurry when that peak stays below the threshold. It either scans the whole
 * image or probes nine 50x50 windows on a grid, stopping early once a sharp window is seen. Each
 * call's duration goes into a timer that is logged after every detection.
 */
package com.ixvoro.android.telfinder.cv.blur;

import com.ixvoro.android.telfinder.Logger;
import com.ixvoro.android.telfinder.TimeRecorder;

import org.opencv.core.Core;
import org.opencv.core.Core.MinMaxLocResult;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public final class LaplacianBlurDetector implements BlurDetector {

    public final static double DEFAULT_THRESHOLD = 180;

    public double threshold;
    public boolean wholeImage;
    /**
     * Accumulates durations across all calls on this instance, so the logged average spans up to
     * the last 50 detections.
     */
    public TimeRecorder timer;

    public LaplacianBlurDetector() {
        this(DEFAULT_THRESHOLD, false);
    }

    public LaplacianBlurDetector(double threshold) {
        this(threshold, false);
    }

    public LaplacianBlurDetector(double threshold, boolean wholeImage) {
        this.threshold = threshold;
        this.wholeImage = wholeImage;
        timer = new TimeRecorder("LaplacianBlurDetect");
    }

    @Override
    public BlurDetectionResult detect(Mat mat) {
        if (mat.type() != CvType.CV_8UC1) {
            return BlurDetectionResult.error("unsupported type");
        }

        long startTime = System.nanoTime();
        double maxLaplacian = Double.MIN_VALUE;

        if (wholeImage) {
            Mat laplacaian = new Mat();
            Imgproc.Laplacian(mat, laplacaian, 3);
            MinMaxLocResult result = Core.minMaxLoc(laplacaian);
            maxLaplacian = result.maxVal;
        } else {
            int margin = 25;
            for (int row = 1; row < 4; row++) {
                for (int col = 1; col < 4; col++) {
                    // Windows are centred on the quarter points. For 640x480 the first covers rows
                    // 95..145 and columns 135..185. Images need about 100 pixels per side for the
                    // window starts to stay non-negative.
                    int yStart = mat.height() / 4 * row - margin;
                    int yEnd = mat.height() / 4 * row + margin;
                    int xStart = mat.width() / 4 * col - margin;
                    int xEnd = mat.width() / 4 * col + margin;

                    Mat laplacaian = new Mat();
                    Imgproc.Laplacian(mat.submat(yStart, yEnd, xStart, xEnd), laplacaian, 3);
                    MinMaxLocResult result = Core.minMaxLoc(laplacaian);

                    if (maxLaplacian < result.maxVal)
                        maxLaplacian = result.maxVal;

                    // break leaves only the column loop. Each later row still probes its first
                    // window, then breaks at once, because maxLaplacian never decreases.
                    if (maxLaplacian >= threshold) {
                        // not blur, skip the rest of this row
                        break;
                    }
                }
            }
        }

        float millis = (System.nanoTime() - startTime) / 1000000f;
        timer.addRecord(millis);
        Logger.d(timer);

        return BlurDetectionResult.success(maxLaplacian < threshold, maxLaplacian, millis);
    }
}
