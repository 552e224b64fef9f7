/*
 * Describes an axis-aligned box by its centre and size inside a parent frame of known dimensions,
 * so the box can follow the frame through rotation and rescaling. The static helpers return new
 * instances and leave their input untouched. rotateParent follows the same clockwise turns as
 * OpencvUtils.rotateMat, and changeParentSize maps between frame resolutions. toRect or toRectF
 * then turn the box into Android corner coordinates.
 */
package com.ixvoro.android.telfinder.cv.coordinate;

import android.graphics.Rect;
import android.graphics.RectF;

public class Rectangle {

    public double centerX;
    public double centerY;
    public double width;
    public double height;
    /**
     * No constructor or static helper sets this field, so every instance they produce, copies
     * included, starts at 0.
     */
    public double angle = 0;

    public final double parentWidth;
    public final double parentHeight;

    public Rectangle(Rect rect, double parentWidth, double parentHeight) {
        this.centerX = rect.centerX();
        this.centerY = rect.centerY();
        this.width = rect.width();
        this.height = rect.height();

        this.parentWidth = parentWidth;
        this.parentHeight = parentHeight;
    }

    public Rectangle(RectF rect, double parentWidth, double parentHeight) {
        this.centerX = rect.centerX();
        this.centerY = rect.centerY();
        this.width = rect.width();
        this.height = rect.height();

        this.parentWidth = parentWidth;
        this.parentHeight = parentHeight;
    }

    public Rectangle(double centerX, double centerY, double width, double height, double parentWidth, double parentHeight) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.width = width;
        this.height = height;

        this.parentWidth = parentWidth;
        this.parentHeight = parentHeight;
    }

    public Rectangle(Rectangle r) {
        this(r.centerX, r.centerY, r.width, r.height, r.parentWidth, r.parentHeight);
    }

    /**
     * Centre and parent stay the same; only width and height are multiplied, so the box grows or
     * shrinks about its centre.
     */
    public static Rectangle scaleSize(Rectangle r, double xScale, double yScale) {
        return new Rectangle(r.centerX, r.centerY, r.width * xScale, r.height * yScale, r.parentWidth, r.parentHeight);
    }

    public static Rectangle rotateParent(Rectangle r, int degree) {
        double newCenterX;
        double newCenterY;
        double newWidth;
        double newHeight;
        double newParentWidth;
        double newParentHeight;

        // Turning the parent clockwise by 90 degrees sends (x, y) to (parentHeight - y, x) and
        // swaps the parent's sides. Example: centre (100, 50) in 640x480 becomes (430, 100) in
        // 480x640. A turn of 180 gives (540, 430), and 270 gives (50, 540) in 480x640.
        switch (degree) {
            default:
                // 0 degree or neglect other unknown degree
                newCenterX = r.centerX;
                newCenterY = r.centerY;
                newWidth = r.width;
                newHeight = r.height;
                newParentWidth = r.parentWidth;
                newParentHeight = r.parentHeight;
                break;
            case 90:
                newCenterX = r.parentHeight - r.centerY;
                newCenterY = r.centerX;
                newWidth = r.height;
                newHeight = r.width;
                newParentWidth = r.parentHeight;
                newParentHeight = r.parentWidth;
                break;
            case 180:
                newCenterX = r.parentWidth - r.centerX;
                newCenterY = r.parentHeight - r.centerY;
                newWidth = r.width;
                newHeight = r.height;
                newParentWidth = r.parentWidth;
                newParentHeight = r.parentHeight;
                break;
            case 270:
                newCenterX = r.centerY;
                newCenterY = r.parentWidth - r.centerX;
                newWidth = r.height;
                newHeight = r.width;
                newParentWidth = r.parentHeight;
                newParentHeight = r.parentWidth;
                break;
        }

        return new Rectangle(newCenterX, newCenterY, newWidth, newHeight, newParentWidth, newParentHeight);
    }

    public static Rectangle changeParentSize(Rectangle r, float targetParentWidth, float targetParentHeight) {
        // Example: going from 640x480 to 1280x960 gives a scale of 2, so centre (100, 50) with
        // size 20x10 becomes (200, 100) with size 40x20. Unequal scales stretch the box along with
        // the frame.
        double xScale = targetParentWidth / r.parentWidth;
        double yScale = targetParentHeight / r.parentHeight;

        double newCenterX = r.centerX * xScale;
        double newCenterY = r.centerY * yScale;
        double newWidth = r.width * xScale;
        double newHeight = r.height * yScale;

        return new Rectangle(newCenterX, newCenterY, newWidth, newHeight, targetParentWidth, targetParentHeight);
    }

    public RectF toRectF() {
        float widthHalf = (float) (this.width / 2);
        float heightHalf = (float) (this.height / 2);

        return new RectF(
                (float) (centerX - widthHalf),
                (float) (centerY - heightHalf),
                (float) (centerX + widthHalf),
                (float) (centerY + heightHalf)
        );
    }

    public Rect toRect() {
        double widthHalf = this.width / 2;
        // The int casts truncate toward zero. Centre 10.7 with width 5 gives left 8 and right 13,
        // dropping the fractions that toRectF keeps.
        double heightHalf = this.height / 2;
        return new Rect(
                (int) (centerX - widthHalf),
                (int) (centerY - heightHalf),
                (int) (centerX + widthHalf),
                (int) (centerY + heightHalf)
        );
    }
}
