/*
 * Extends the AndroidX ViewPager with two switches set from outside. One turns off horizontal
 * swiping by refusing touch interception and handling. The other fixes whether setCurrentItem(int)
 * animates.
 */
package com.ixvoro.android.kit.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 替换ViewPager
 * <p>
 * 添加是否可滑动逻辑
 * 添加切换滚动逻辑
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {

    private Boolean smoothScroll;//切换item时是否平滑滚动
    private boolean scrollable = true;//是否可横向滑动

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSmoothScroll(Boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public void setCurrentItem(int item) {
        // A null flag keeps the superclass default animation; a set flag routes the call to the
        // two-argument overload with that value.
        if (smoothScroll == null) {
            super.setCurrentItem(item);
        } else {
            setCurrentItem(item, smoothScroll);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrolling is off, the short-circuit skips the superclass, so the pager never sees
        // the gesture and never starts a drag.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
