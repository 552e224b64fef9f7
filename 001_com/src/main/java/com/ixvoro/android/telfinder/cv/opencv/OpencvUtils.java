/*
 * Static helpers that load OpenCV, turn camera byte arrays and bitmaps into Mats, and resize,
 * rotate and crop them, with crop boxes given as a Rectangle or a RotatedRect. Several helpers
 * return their input itself or a submatrix sharing its pixels, so a result may be the same object
 * as its source.
 */
package com.ixvoro.android.telfinder.cv.opencv;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.util.Log;

import com.ixvoro.android.telfinder.cv.coordinate.Rectangle;

import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.RotatedRect;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

public class OpencvUtils {

    /**
     * Any exception from the native loader is logged and reported as false instead of propagating.
     */
    public static boolean init() {
        try {
            return OpenCVLoader.init();
        } catch (Exception e) {
            Log.e("OpencvUtils", "init failed.", e);
            return false;
        }
    }

    public static Mat bitmapToMat(Bitmap bitmap) {
        if (bitmap == null) return null;

        Mat mat = new Mat(bitmap.getHeight(), bitmap.getWidth(), CvType.CV_8UC3);
        Utils.bitmapToMat(bitmap, mat);
        return mat;
    }

    public static Bitmap matToBitmap(Mat mat) {
        if (mat == null) return null;

        Bitmap bitmap = Bitmap.createBitmap(mat.width(), mat.height(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mat, bitmap);
        return bitmap;
    }

    public static Mat yuvToBgrMat(final byte[] data, final int format, final int width, final int height) {
        // A 4:2:0 frame stores height rows of luma followed by (height+1)/2 rows of chroma, each
        // width bytes wide. For 640x480 that is 720 rows, or 460800 bytes.
        Mat yuv = new Mat(height + (height + 1) / 2, width, CvType.CV_8UC1);
        yuv.put(0, 0, data);

        // Only YV12 is matched; every other format is decoded as NV21.
        int code = format == ImageFormat.YV12 ? Imgproc.COLOR_YUV2BGR_YV12 : Imgproc.COLOR_YUV2BGR_NV21;
        Mat bgr = new Mat();
        Imgproc.cvtColor(yuv, bgr, code);
        return bgr;
    }

    public static Mat yuvToGrayMat(final byte[] data, final int format, final int width, final int height) {
        Mat yuv = new Mat(height + (height + 1) / 2, width, CvType.CV_8UC1);
        yuv.put(0, 0, data);

        Mat gray = new Mat();
        // Gray output comes from the luma rows alone, which come first in both NV21 and YV12, so
        // format is not consulted here.
        Imgproc.cvtColor(yuv, gray, Imgproc.COLOR_YUV2GRAY_NV21);
        yuv.release();
        return gray;
    }

    public static Mat resizeMat(Mat mat, int targetWidth, int targetHeight) {
        Size size = mat.size();
        // Returns the very same Mat when no resize is needed, so the result is not always a new
        // allocation.
        if (size.width == targetWidth && size.height == targetHeight) return mat;

        Mat resized = new Mat();
        Imgproc.resize(mat, resized, new Size(targetWidth, targetHeight));
        return resized;
    }

    public static Mat rotateMat(Mat mat, int degree) {
        int rotateCode;
        // Turns are clockwise, matching Rectangle.rotateParent. Any degree other than 90, 180 or
        // 270 returns the input itself.
        switch (degree) {
            default:
                return mat; // 0 degree or neglect other unknown degree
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

        Mat rotated = new Mat();
        Core.rotate(mat, rotated, rotateCode);
        return rotated;
    }

    public static Mat cropMat(Mat mat, Rectangle rect) {
        Rect r = rect.toRect();

        Size size = mat.size();
        // Clamping to the image keeps submat within bounds. Example: centre (10, 10) with size
        // 40x40 gives (-10, -10, 30, 30), which is cut to rows and columns 0..30.
        int top = Math.max(r.top, 0);
        int bottom = Math.min(r.bottom, (int) size.height);
        int left = Math.max(r.left, 0);
        int right = Math.min(r.right, (int) size.width);

        if (top < bottom && left < right) {
            return mat.submat(top, bottom, left, right);
        } else {
            // When the box misses the image entirely, a fresh 1x1 Mat of the same type is
            // returned, so the result is never empty.
            return new Mat(1, 1, mat.type());
        }
    }

    public static Mat cropMat(Mat mat, RotatedRect rect) {
        Mat rotated = new Mat();
        Point center = rect.center;
        // Rotating the whole image about the rectangle's centre by its angle makes the rectangle
        // axis-aligned, so a plain centred crop of its size then extracts it. The rotated image
        // keeps the input size, so any part that falls outside it is clipped by the crop.
        Mat rotationMat = Imgproc.getRotationMatrix2D(center, rect.angle, 1.0);
        Imgproc.warpAffine(mat, rotated, rotationMat, mat.size());
        Size size = rect.size;
        Mat cropped = cropMat(rotated, new Rectangle(center.x, center.y, size.width, size.height, mat.width(), mat.height()));
        // The crop keeps the pixels it shares with rotated.
        release(rotated, rotationMat);
        return cropped;
    }

    /**
     * Frees the native pixels of a frame's Mats; null entries are skipped. A Mat listed twice is
     * freed once, and pixels that another Mat still shares stay until that one is released too.
     */
    public static void release(Mat... mats) {
        for (Mat mat : mats) {
            if (mat != null) {
                mat.release();
            }
        }
    }
}
