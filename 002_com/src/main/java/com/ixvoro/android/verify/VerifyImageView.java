/*
 * Tap-to-mark image: each finger lift adds a numbered circle at the touch point unless it lands
 * inside an existing one, until maxPoints circles exist. onDraw paints them in tap order, the
 * stored click listener fires when the limit is reached, and getPoints returns the marks scaled to
 * the view's size for submission.
 */
package com.ixvoro.android.verify;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片认证控件.
 */
public class VerifyImageView extends AppCompatImageView {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ArrayList<TouchArea> points = new ArrayList<>();

    private int pointRadius = 36;

    private int maxPoints = 5;

    private int pointColor = getResources().getColor(R.color.colorPrimary);

    private OnClickListener clickListener;

    public VerifyImageView(Context context) {
        this(context, null);
    }

    public VerifyImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(pointRadius);
        paint.setTextAlign(Paint.Align.CENTER);

        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setPointSize(int size) {
        this.maxPoints = size;
    }

    /**
     * Divides each pixel coordinate by the view width or height and multiplies by 100, so the
     * copies are relative to the view's size; the stored marks are left unchanged.
     */
    public List<TouchArea> getPoints() {
        ArrayList<TouchArea> points = new ArrayList<>();
        for (TouchArea area : this.points) {
            TouchArea point = new TouchArea();
            point.x = area.x / getWidth() * 100;
            point.y = area.y / getHeight() * 100;
            points.add(point);
        }
        return points;
    }

    /**
     * Stores the listener instead of passing it to the base view, so it is called only from
     * dispatchTouchEvent when the mark limit is reached, not on ordinary clicks.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        clickListener = l;
    }

    public void clearPoints() {
        points.clear();
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only finger lifts add marks; once the limit is reached every event, lifts included, goes
        // to the base class.
        if (event.getAction() == MotionEvent.ACTION_UP && points.size() < maxPoints) {
            float x = event.getX();
            float y = event.getY();
            TouchArea area = new TouchArea();
            area.setCenter(x, y, pointRadius);
            boolean canAdd = true;

            for (TouchArea point : points) {
                if (point.contains(x, y)) {
                    canAdd = false;
                    break;
                }
            }
            if (canAdd) {
                points.add(area);
                invalidate();
            }

            // Fires on the lift that brings the count to maxPoints; a lift inside an existing
            // circle adds nothing and fires nothing.
            if (points.size() >= maxPoints) {
                if (clickListener != null) {
                    clickListener.onClick(this);
                }
            }
            return true;
        } else {
            return super.dispatchTouchEvent(event);
        }
    }

    private void drawCircle(Canvas canvas, float x, float y, String text) {
        paint.setColor(pointColor);

        canvas.drawCircle(x, y, pointRadius, paint);

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Offset from the circle centre to the baseline that centres the number vertically: half
        // the text height minus the descent below the baseline.
        float distance = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;

        paint.setColor(Color.WHITE);
        canvas.drawText(text, x, y + distance, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = points.size();

        for (int i = 0; i < size; i++) {
            TouchArea o = points.get(i);
            drawCircle(canvas, o.x, o.y, String.valueOf(i + 1));
        }
    }
}
