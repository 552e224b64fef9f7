/*
 * A ConstraintLayout whose onInterceptTouchEvent returns true whenever the flag is set, so the
 * gesture goes to this view's own touch handling and its children see none of it. With the flag
 * off it behaves as a plain ConstraintLayout.
 */
package com.ixvoro.android.discovery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A chat row that, while shouldIntercept is set (selection mode), keeps all touches for itself so
 * that taps select the row instead of reaching its children.
 */
public class CustomConstraintLayout extends ConstraintLayout {

    private boolean shouldIntercept;

    public CustomConstraintLayout(Context context) {
        super(context);
    }

    public CustomConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The flag is read on every touch event, so toggling it applies from the next event onward.
     */
    public void setShouldIntercept(boolean shouldIntercept) {
        this.shouldIntercept = shouldIntercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return shouldIntercept || super.onInterceptTouchEvent(ev);
    }
}
