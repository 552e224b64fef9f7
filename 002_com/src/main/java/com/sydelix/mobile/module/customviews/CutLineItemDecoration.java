/*
 * Draws a divider under each visible RecyclerView child and reserves matching space below every
 * item. getItemOffsets adds mDividerHeight pixels of bottom offset, and onDrawOver paints the
 * drawable into that strip across the parent's padded width. The constructors differ only in where
 * the drawable and the height come from; the default is R.drawable.line_divider at 1 pixel.
 */
package com.sydelix.mobile.module.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.sydelix.mobile.module.R;

/**
 * 描述：列表分割线
 * 启用 ：recyclerc.addItemDecoration(new CutLineItemDecoration(this));
 */
public class CutLineItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
    /**
     * Pixels, used both as the bottom offset and as the drawn strip height, so the gap and the
     * line always match.
     */
    private int mDividerHeight ;

    public CutLineItemDecoration(Context context) {
        mDivider = ContextCompat.getDrawable(context, R.drawable.line_divider);
        mDividerHeight = 1;
    }

    public CutLineItemDecoration(Context context, int mDividerHeight) {
        mDivider = ContextCompat.getDrawable(context, R.drawable.line_divider);
        this.mDividerHeight = mDividerHeight;
    }

    /**
     * A null drawable falls back to the default line_divider.
     */
    public CutLineItemDecoration(Context context, Drawable mDivider, int mDividerHeight) {
        if (mDivider == null) {
            this.mDivider = ContextCompat.getDrawable(context, R.drawable.line_divider);
        } else {
            this.mDivider = mDivider;
        }
        this.mDividerHeight = mDividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Replaces whatever super set with a bottom inset alone, and every item, the last
        // included, gets one.
        outRect.set(0, 0, 0, mDividerHeight);
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDividerHeight;
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }


}
