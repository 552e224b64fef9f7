/*
 * Extends ViewPager so that a horizontal swipe past the first or last page is reported to a
 * BoundaryListener. onTouchEvent records where a gesture starts while a boundary page is current
 * and compares that point with the release position. When the drag is long enough it fires
 * onSwipeToPrevious or onSwipeToNext. Every event is still passed to ViewPager, so normal paging
 * keeps working.
 */
package com.ixvoro.android.laiqu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.ixvoro.android.laiqu.base.log.AppLog;

/**
 * 左右滑动布局边界处理
 */
public class BoundarySlidingViewPager extends ViewPager {
    /**
     * Gesture start in view pixels; 0,0 means no start is recorded, so a real touch at exactly the
     * top-left corner is treated the same way.
     */
    private int downX, downY;
    private BoundaryListener listener;

    public BoundarySlidingViewPager(Context context) {
        super(context);
    }

    public BoundarySlidingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        AppLog.debug("BoundarySlidingVP", "onTouchEvent:" + ev.getAction());
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isAtFirstPage() || isAtLastPage()) {
                    downX = (int) ev.getX();
                    downY = (int) ev.getY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Uses the first MOVE as the start when no DOWN was recorded, for example when a
                // child handled the DOWN and the pager only began receiving events on a later
                // MOVE.
                if ((isAtFirstPage() || isAtLastPage())&&downX == 0 && downY == 0){
                    downX = (int) ev.getX();
                    downY = (int) ev.getY();
                }
                break;
            // CANCEL is handled like UP, so a gesture the pager loses can still trigger the
            // boundary check.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                AppLog.debug("BoundarySlidingVP", "ACTION_UP");
                if (isAtFirstPage()) {
                    int upX = (int) (ev.getX() - downX);
                    int upY = (int) (ev.getY() - downY);
                    Log.d("BoundarySlidingVP", "ACTION_UP:" + "offsetX=" + upX);
                    // Fires only for a rightward drag of more than 80 px that is wider than it is
                    // tall. From (100,200) to (250,230) gives upX 150 and upY 30, so it fires; to
                    // (150,300) gives 50 and 100, so it does not.
                    if (upX > 0 && upX > 80 && upX > Math.abs(upY)) {
                        if (listener != null) {
                            listener.onSwipeToPrevious();
                            downX = downY = 0;
                        }
                    }
                }
                // A separate check rather than an else: with a single page both checks run, so
                // either direction can fire.
                if (isAtLastPage()) {
                    int upX = (int) (ev.getX() - downX);
                    int upY = (int) (ev.getY() - downY);
                    if (upX < 0 && Math.abs(upX) > 80 && Math.abs(upX) > Math.abs(upY)) {
                        if (listener != null) {
                            listener.onSwipeToNext();
                            downX = downY = 0;
                        }
                    }
                }
                // Clears the start at the end of every gesture, whether or not a listener was
                // called.
                downX = downY = 0;
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isAtFirstPage() {
        return getCurrentItem() == 0;
    }

    private boolean isAtLastPage() {
        // An adapter must be set before touches arrive, since this dereferences getAdapter() when
        // the checks above evaluate it.
        return getCurrentItem() + 1 == getAdapter().getCount();
    }


    public void setOnBoundarySlidingListener(BoundaryListener l) {
        listener = l;
    }

    public interface BoundaryListener {
        void onSwipeToPrevious();

        void onSwipeToNext();
    }
}
