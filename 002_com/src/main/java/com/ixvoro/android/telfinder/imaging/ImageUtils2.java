/*
 * Static OpenCV helpers for the detectors: camera bytes to Mat, rotation by right angles,
 * resizing, bounds-clamped cropping, and rotated-box cropping that first rotates the whole image
 * around the box centre. Some helpers return their input, or a submat view of it, so a result may
 * share memory with the source.
 */
package com.ixvoro.android.telfinder.imaging;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.ixvoro.android.telfinder.Logger;
import com.ixvoro.android.telfinder.vision.geometry.CropRegion;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.RotatedRect;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class ImageUtils2 {

    public static Bitmap toBitmap(Mat mat) {
        if (mat == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(mat.cols(), mat.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat, bitmap);
        return bitmap;
    }

    public static Mat rotate(Mat src, int angle) {
        Mat dst;
        int rotateCode = -1;
        switch (angle) {
            case 90:
                rotateCode = Core.ROTATE_90_CLOCKWISE;
                break;
            case 180:
                rotateCode = Core.ROTATE_180;
                break;
            case 270:
                rotateCode = Core.ROTATE_90_COUNTERCLOCKWISE;
                break;
        }

        // Angles other than 90, 180 and 270 return src itself rather than a copy.
        if (rotateCode > -1) {
            dst = new Mat();
            Core.rotate(src, dst, rotateCode);
        } else {
            dst = src;
        }
        return dst;
    }

    public static Mat resize(Mat src, int width, int height) {
        Size size = src.size();
        // A same-size request returns src itself; otherwise a new Mat with width columns and
        // height rows is returned.
        if ((size.width == width && size.height == height)) {
            return src;
        } else {
            Mat dst = new Mat();
            Imgproc.resize(src, dst, new Size(width, height));
            return dst;
        }
    }

    public static Mat yuvToMat(byte[] data, int format, int width, int height) {

        // Allocates height plus half the height, rounded up, rows of width bytes. For example, 480
        // rows give 480+240=720, and 481 give 481+241=722.
        Mat yuv = new Mat(height + (height + 1) / 2, width, CvType.CV_8UC1);
        yuv.put(0, 0, data);

        if (format == 17 || format == 842094169) {// NV21 or YV12
            Mat bgr = new Mat();
            Imgproc.cvtColor(yuv, bgr, 106);
            return bgr;
        } else {
            Logger.warn("OpencvUtils", "unknown format");
            // Unknown formats are wrapped as a height-by-width 8-bit single-channel image taken
            // from the start of data.
            Mat gray = new Mat(height, width, CvType.CV_8UC1);
            gray.put(0, 0, data);
            return gray;
        }
    }

    public static Mat crop(Mat src, Rect rect) {
        Size size = src.size();

        int top = Math.max(rect.top, 0);
        int bottom = Math.min(rect.bottom, (int) size.height);
        int left = Math.max(rect.left, 0);
        int right = Math.min(rect.right, (int) size.width);
        // Bounds are clamped to the image, so left -10 and right 50 on a 40-column image become 0
        // and 40. An empty crop yields a 1x1 Mat of the source type instead of throwing; otherwise
        // the result is a submat sharing src's data.
        if (top >= bottom || left >= right) {
            // return a 1x1 image
            return new Mat(1, 1, src.type());
        }
        return src.submat(top, bottom, left, right);
    }

    public static Mat warpRotated(Mat src, CropRegion bbox) {
        Point srcCenter = new Point(bbox.centerX, bbox.centerY);
        // Rotates the whole image by bbox.angle degrees around the box centre, at scale 1, into a
        // same-size Mat. The axis-aligned crop from toRect is then cut from this rotated image,
        // and content rotated past the frame edge is lost.
        Mat M = Imgproc.getRotationMatrix2D(srcCenter, bbox.angle, 1.0F);
        Mat rotated = new Mat();
        Imgproc.warpAffine(src, rotated, M, src.size());
        return crop(rotated, bbox.toRect());
    }

    public static Mat cropRotated(Mat src, RotatedRect rbox) {
        CropRegion bbox = new CropRegion(rbox.center.x, rbox.center.y, rbox.size.width, rbox.size.height, src.cols(), src.rows());
        bbox.angle = rbox.angle;
        return warpRotated(src, bbox);
    }
}
