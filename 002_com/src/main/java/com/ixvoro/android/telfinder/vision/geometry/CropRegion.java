/*
 * Wraps Rectangle's static transforms so that their results come back as CropRegions, and exposes
 * the box as a RectF. Each transform returns a new CropRegion built from the Rectangle result.
 */
package com.ixvoro.android.telfinder.vision.geometry;

import android.graphics.RectF;

import com.ixvoro.android.telfinder.cv.coordinate.Rectangle;

/**
 * The box of the 002 detectors, the overlay and the barcode finder: a Rectangle (centre, size and
 * angle in an image of parentWidth x parentHeight) whose transforms give CropRegions again.
 */
public class CropRegion extends Rectangle {

    public CropRegion(double centerX, double centerY, double width, double height, double imageWidth, double imageHeight) {
        super(centerX, centerY, width, height, imageWidth, imageHeight);
    }

    public CropRegion(RectF rect, double imageWidth, double imageHeight) {
        super(rect, imageWidth, imageHeight);
    }

    /**
     * Copies the six fields that the CropRegion constructor takes.
     */
    private static CropRegion of(Rectangle r) {
        return new CropRegion(r.centerX, r.centerY, r.width, r.height, r.parentWidth, r.parentHeight);
    }

    public RectF getRect() {
        return toRectF();
    }

    /** The box in its image turned clockwise by degree (90, 180 or 270; others keep it). */
    public static CropRegion rotate(CropRegion r, int degree) {
        // ZViewDetector calls this with (360 - rotation) % 360 to map a box from the upright image
        // back into the raw frame.
        return of(rotateParent(r, degree));
    }

    /** The box in the same image resized to width x height. */
    public static CropRegion scaleToSize(CropRegion r, float width, float height) {
        return of(changeParentSize(r, width, height));
    }

    /** The box's size scaled about its centre. */
    public static CropRegion scale(CropRegion r, double xScale, double yScale) {
        return of(scaleSize(r, xScale, yScale));
    }
}
