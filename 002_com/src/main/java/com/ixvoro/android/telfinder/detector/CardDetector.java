/*
 * Picks one dark region in a grayscale frame, the one whose rotated box has the largest
 * width-to-height ratio, and returns it as a rotated crop region. detect shrinks the frame to the
 * fixed 240x80 working size, binarizes and cleans it, and fits a minimum-area rotated box to each
 * outer contour. It drops boxes that touch the border or are too small, keeps the best ratio after
 * angle normalisation, and scales that box against the source size. Every outcome, failures
 * included, is a one-element list tagged with code 300.
 */
package com.ixvoro.android.telfinder.detector;

import com.ixvoro.android.telfinder.vision.geometry.CropRegion;
import com.ixvoro.android.telfinder.imaging.ImageUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.RotatedRect;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class CardDetector implements Detector {

    @Override
    public List<Detection> detect(Mat image) {
        try {
            Mat resized = ImageUtils2.resize(image, getInputWidth(), getInputHeight());
            Mat gray = new Mat();
            // With Otsu, the 0.0 threshold is ignored and the threshold is chosen from the
            // histogram instead. Inverting makes dark pixels the white foreground that
            // findContours traces. OpenCV's Otsu mode needs an 8-bit single-channel image.
            Imgproc.threshold(resized, gray, 0.0, 255.0, Imgproc.THRESH_BINARY_INV | Imgproc.THRESH_OTSU);

            Imgproc.erode(gray, gray, Imgproc.getStructuringElement(Imgproc.CV_SHAPE_RECT, new Size(3, 3)));
            // The 3x3 erosion removes specks, then the wide 12x3 dilation joins blobs lying side
            // by side into one horizontal component.
            Imgproc.dilate(gray, gray, Imgproc.getStructuringElement(Imgproc.CV_SHAPE_RECT, new Size(12, 3)));

            ArrayList<MatOfPoint> contours = new ArrayList<>();
            Mat hierarchy = new Mat();
            Imgproc.findContours(gray, contours, hierarchy, Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_TC89_L1, new Point(0.0, 0.0));

            ArrayList<RotatedRect> boxes = new ArrayList<>();
            // These are the largest pixel coordinates, 239 and 79. Boxes with any vertex exactly
            // on the frame edge are skipped.
            double s2 = getInputWidth() - 1;
            double s3 = getInputHeight() - 1;
            for (MatOfPoint contour : contours) {
                MatOfPoint2f points = new MatOfPoint2f();
                points.fromArray(contour.toArray());
                RotatedRect box = Imgproc.minAreaRect(points);
                Point[] vertices = new Point[4];
                box.points(vertices);

                boolean skipped = false;
                for (Point v : vertices) {
                    if (v.x == 0.0 || v.x == s2 || v.y == 0.0 || v.y == s3) {
                        skipped = true;
                        break;
                    }
                }

                if (!skipped) {
                    // The area threshold is in working pixels: a 60x30 box (1800) is dropped and a
                    // 60x40 box (2400) is kept.
                    if (box.size.height * box.size.width > 1920.0) {
                        boxes.add(box);
                    }
                }
            }

            if (boxes.isEmpty()) {
                Detection noDetection = Detection.create(false, null, 0f);
                noDetection.setCode(300);
                return Collections.singletonList(noDetection);
            } else {
                RotatedRect bestSingle = null;
                double ratio = 0;
                for (RotatedRect rrect : boxes) {
                    // round(angle/90) is -1 only below -45 degrees. For example, -80 gives -0.89,
                    // which rounds to -1, so height/width is used; -30 and -45 both round to 0, so
                    // width/height is used.
                    double anchor = Math.round(rrect.angle / 90.0);
                    double r;
                    if (anchor == -1) {
                        r = rrect.size.height / rrect.size.width;
                    } else {
                        r = rrect.size.width / rrect.size.height;
                    }
                    // Kept boxes have positive sides, so every ratio beats the initial 0 and
                    // bestSingle is never null after this loop. On a tie, the first box is kept.
                    if (r > ratio) {
                        bestSingle = rrect;
                        ratio = r;
                    }
                }

                double width = bestSingle.size.width;
                double height = bestSingle.size.height;
                double centerX = bestSingle.center.x;
                double centerY = bestSingle.center.y;
                double angle = bestSingle.angle;

                double anchor = Math.round(angle / 90.0);
                // Adding 90 degrees and swapping the sides describes the same rectangle with its
                // angle moved near zero.
                if (anchor == -1) {
                    angle += 90.0;
                    width = bestSingle.size.height;
                    height = bestSingle.size.width;
                }

                // The region is built in 240x80 working coordinates before scaleToSize receives
                // the source image's column and row counts.
                CropRegion region = new CropRegion(centerX, centerY, width, height, getInputWidth(), getInputHeight());
                region = CropRegion.scaleToSize(region, image.cols(), image.rows());
                region = CropRegion.scale(region, 1.0, 1.0);
                region.angle = angle;

                Detection result = Detection.create(true, region, 1.0f);
                result.setCode(300);
                return Collections.singletonList(result);

            }

        } catch (Exception ex) {
            // Any exception becomes a not-found detection whose label is the exception message.
            Detection errDetection = Detection.ofError(ex.getMessage());
            errDetection.setCode(300);
            return Collections.singletonList(errDetection);
        }
    }

    @Override
    public int getInputWidth() {
        return 240;
    }

    @Override
    public int getInputHeight() {
        return 80;
    }

    @Override
    public void close() {

    }
}
