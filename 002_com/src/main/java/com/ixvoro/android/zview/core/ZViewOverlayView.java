/*
 * Draws over the camera preview: corner brackets around the last touched focus point, and a
 * stroked box around the latest detection, mapped into the display region. Colors come from the
 * theme at construction, and paints are built lazily in draw and rebuilt after the color or width
 * setters clear them. setDetection stamps the time, and draw shows the box only while the result
 * is under 200 ms old, requesting redraws until it expires. setFocusPoint shows the marker at full
 * opacity and dims it after 2 seconds through a posted runnable.
 */
package com.ixvoro.android.zview.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ixvoro.android.telfinder.vision.geometry.CropRegion;
import com.ixvoro.android.telfinder.detector.Detection;
import com.ixvoro.android.zview.res.compat.attrs.ThemeAttrs;

/**
 * 用于显示模糊识别框
 *
 */
public final class ZViewOverlayView extends View {

    /**
     * Latest result from setDetection; draw requires getFound() before showing its box.
     */
    public Detection detection;
    /**
     * Region in view pixels; a width or height of zero or less makes draw use the measured view
     * size instead.
     */
    public int regionLeft = 0;
    public int regionTop = 0;
    public int regionWidth = 0;
    public int regionHeight = 0;
    public float regionScaleX = 1;
    public float regionScaleY = 1;

    /**
     * A focusSize of -1 means no marker; draw paints corners only while focusSize is above zero.
     */
    public int focusX = -1;
    public int focusY = -1;
    public int focusSize = -1;
    public int primaryColor;
    public int accentColor;
    public int strokeWidth;
    public Paint rectPaint;
    public Paint accentPaint;
    /**
     * Time in milliseconds of the last setDetection, compared against the 200 ms display window in
     * draw.
     */
    public long lastDetectionTime;
    // 系统对焦指示器
    public Paint focusPaint;
    /**
     * Dims the marker to alpha 150 rather than hiding it, because focusSize is not reset.
     */
    public Runnable fadeFocusRunnable = new Runnable() {
        @Override
        public void run() {
            focusPaint.setAlpha(150);
            postInvalidate();
        }
    };

    public ZViewOverlayView(Context context) {
        this(context, null);
    }

    public ZViewOverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZViewOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readStyleColors(context);
    }

    /**
     * Creates the orange 2 px stroke paint once; it is called from both draw and setFocusPoint
     * because either may run first.
     */
    public final void ensureFocusPaint() {
        if (focusPaint == null) {
            focusPaint = new Paint();
            focusPaint.setColor(Color.rgb(255, 152, 0));
            focusPaint.setStyle(Paint.Style.STROKE);
            focusPaint.setStrokeWidth(2);
        }
    }

    public final void readStyleColors(Context context) {

        TypedValue typedValue = new TypedValue();

        TypedArray primaryColorStyle = context.obtainStyledAttributes(typedValue.data, new int[]{ThemeAttrs.colorPrimary});
        // Falls back to green or yellow when the theme attribute does not resolve; each TypedArray
        // is recycled right after it is read.
        this.primaryColor = primaryColorStyle.getColor(0, Color.GREEN);
        primaryColorStyle.recycle();

        TypedArray accentColorStyle = context.obtainStyledAttributes(typedValue.data, new int[]{ThemeAttrs.colorAccent});
        this.accentColor = accentColorStyle.getColor(0, Color.YELLOW);
        accentColorStyle.recycle();

        // One dip converted to pixels, for example 3 at density 3.
        this.strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
    }

    @Override
    public synchronized void draw(Canvas canvas) {
        super.draw(canvas);
        if (focusSize > 0) {
            ensureFocusPaint();
            // With size 200, len is 100 and thickness 25; at focus (500,800) the corners lie at
            // (400,700) and (600,900), each with 25 px arms.
            int len = focusSize >> 1;
            int thickness = len >> 2;

            int left = focusX - len;
            int right = focusX + len;
            int top = focusY - len;
            int bottom = focusY + len;

            //top left
            canvas.drawLine(left, top, left + thickness, top, focusPaint);
            canvas.drawLine(left, top, left, top + thickness, focusPaint);

            //bottom left
            canvas.drawLine(left, bottom, left + thickness, bottom, focusPaint);
            canvas.drawLine(left, bottom, left, bottom - thickness, focusPaint);

            //top right
            canvas.drawLine(right, top, right - thickness, top, focusPaint);
            canvas.drawLine(right, top, right, top + thickness, focusPaint);

            //bottom right
            canvas.drawLine(right, bottom, right - thickness, bottom, focusPaint);
            canvas.drawLine(right, bottom, right, bottom - thickness, focusPaint);
        }


        // Null after setRectColor or setRectStrokeWidth, so the next draw picks up the new color
        // or width.
        if (rectPaint == null) {
            rectPaint = new Paint();
            rectPaint.setStyle(Paint.Style.STROKE);
            rectPaint.setColor(primaryColor);
            rectPaint.setStrokeWidth(strokeWidth);
            rectPaint.setStrokeCap(Paint.Cap.ROUND);
            rectPaint.setStrokeJoin(Paint.Join.ROUND);
        }

        if (accentPaint == null) {
            accentPaint = new Paint();
            accentPaint.setStyle(Paint.Style.STROKE);
            accentPaint.setColor(accentColor);
            accentPaint.setStrokeWidth(strokeWidth);
            accentPaint.setStrokeCap(Paint.Cap.ROUND);
            accentPaint.setStrokeJoin(Paint.Join.ROUND);
        }

        // The box needs a found detection that is under 200 ms old.
        boolean showBlurryBox = detection != null && detection.getFound() && System.currentTimeMillis() - lastDetectionTime < 200;
        if (showBlurryBox) {

            if (detection != null && System.currentTimeMillis() - lastDetectionTime < 200) {

                CropRegion c = detection.getBox();

                int regionWidth = this.regionWidth <= 0 ? getMeasuredWidth() : this.regionWidth;
                int regionHeight = this.regionHeight <= 0 ? getMeasuredHeight() : this.regionHeight;

                // The box is first scaled to the region size, then by the display scale, and
                // finally shifted by the region origin.
                c = CropRegion.scaleToSize(c, regionWidth, regionHeight);
                c = CropRegion.scale(c, regionScaleX, regionScaleY);

                RectF rp = c.toRectF();
                rp.offset(regionLeft, regionTop);

                canvas.drawRect(rp, rectPaint);

            }

            // Redraws keep being requested while the box shows; once 200 ms have passed, a draw
            // skips the box and the loop stops.
            postInvalidate();
        }
    }

    /**
     * 设置最新的检测结果并刷新
     *
     * @param detection Detection
     */
    public void setDetection(Detection detection) {
        // The timestamp starts the 200 ms window that draw checks.
        lastDetectionTime = System.currentTimeMillis();
        this.detection = detection;
        postInvalidate();
    }

    /**
     * 设置预览视图显示区域
     *
     * @param left   left
     * @param top    top
     * @param width  crop width
     * @param height corp height
     */
    public void setDisplayRegion(int left, int top, int width, int height) {
        // No redraw is requested here; the new region shows on the next draw.
        regionLeft = left;
        regionTop = top;
        regionWidth = width;
        regionHeight = height;
    }

    /**
     * 用于修改视图展示和识别模块相匹配的参数,比如当SurfaceView宽/高为 (480,792)，检测识别图片为(480,792),需要展示时的图片大小为(4800,7920)，则scaleX/scaleY=(10,10)
     *
     * @param scaleX scaleX Default 1  scaleX = 检测识别图片大小/显示图片大小
     * @param scaleY scaleY Default 1  scaleY = 检测识别图片大小/显示图片大小
     */
    public void setDisplayScale(float scaleX, float scaleY) {
        this.regionScaleX = scaleX;
        this.regionScaleY = scaleY;
    }


    /**
     * 手动聚焦
     *
     * @param x    x
     * @param y    y
     * @param size size
     */
    public void setFocusPoint(int x, int y, int size) {
        ensureFocusPaint();
        // Removing the pending fade first means a new touch restarts the full 2-second timer at
        // full opacity.
        getHandler().removeCallbacks(fadeFocusRunnable);
        focusPaint.setAlpha(255);
        focusX = x;
        focusY = y;
        focusSize = size;
        postInvalidate();
        getHandler().postDelayed(fadeFocusRunnable, 2000);
    }


    /**
     * 设置识别框的颜色
     *
     * @param color color int , for example : Color.RED
     */
    public void setRectColor(int color) {
        // Clearing the paint makes draw rebuild it in the new color; no invalidate is requested
        // here.
        primaryColor = color;
        rectPaint = null;
    }

    /**
     * 设置识别框的画线的宽度
     *
     * @param width corp width
     * @param unit  indicate the unit of width
     */
    public void setRectStrokeWidth(int width, int unit) {
        // The width is converted from the given unit to pixels, and the rect paint is rebuilt on
        // the next draw.
        this.strokeWidth = (int) TypedValue.applyDimension(unit, width, getResources().getDisplayMetrics());
        rectPaint = null;
    }


}
