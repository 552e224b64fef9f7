/*
 * Estimates an image's tilt in degrees. It blurs the image, finds Canny edges, extracts line
 * segments with a probabilistic Hough transform, and averages the angles of segments within 45
 * degrees of horizontal.
 */
package com.ixvoro.android.telfinder.cv.angle;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public final class AngleDetector {

    public float detectAngle(Mat mat) {
        Mat blur = new Mat();
        Imgproc.blur(mat, blur, new Size(3, 3));

        // Canny edge detect
        Mat edges = blur;
        Imgproc.Canny(edges, edges, 50, 150);

        Size oriSize = edges.size();
        Mat lines = new Mat();
        // Segments must be at least half the image width long, and gaps of up to 20 pixels are
        // bridged.
        Imgproc.HoughLinesP(edges, lines, 1, Math.PI / 90, 25, oriSize.width / 2, 20);

        // calculate angle
        float angle = 0f;
        int validLineCount = 0;
        for (int i = 0; i < lines.rows(); i++) {
            double[] v = lines.get(i, 0);
            // fastAtan2 returns 0 to 360 degrees. When v[0] < v[2], dx is negative, so a level
            // segment gives about 180 and then about 0; the opposite order gives about -180 and is
            // dropped.
            float curAngle = Core.fastAtan2((float) (v[1] - v[3]), (float) (v[0] - v[2])) - 180;
            if (Math.abs(curAngle) > 45) continue;
            angle += curAngle;
            validLineCount++;
        }
        if (validLineCount == 0) return 0;
        return angle / validLineCount;
    }
}
