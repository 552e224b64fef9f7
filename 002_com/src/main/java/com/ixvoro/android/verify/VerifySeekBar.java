/*
 * Seek bar that accepts touches only near its thumb, so the value changes by dragging the thumb
 * rather than tapping the track, yet tracking still ends when a drag leaves that area.
 */
package com.ixvoro.android.verify;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 图片认证滑块控件.
 */
public class VerifySeekBar extends AppCompatSeekBar {

    private SeekBar.OnSeekBarChangeListener changeListener;

    public VerifySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int thumbLeft = getThumb().getBounds().left;
        int thumbRight = getThumb().getBounds().right;
        int touchX = (int) event.getX();
        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            return super.dispatchTouchEvent(event);
        } else if (touchX < thumbLeft - 10 || touchX > thumbRight + 10) {
            // A lift outside that band still reports onStopTrackingTouch when progress is above
            // zero, so a drag that slipped off the thumb is still submitted.
            if (event.getAction() == MotionEvent.ACTION_UP && changeListener != null) {
                if (getProgress() > 0) {
                    changeListener.onStopTrackingTouch(this);
                }
            }
            return false;
        } else {
            return super.dispatchTouchEvent(event);
        }
    }


    @Override
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener l) {
        super.setOnSeekBarChangeListener(l);
        // Kept so dispatchTouchEvent can call the listener directly.
        changeListener = l;
    }
}
