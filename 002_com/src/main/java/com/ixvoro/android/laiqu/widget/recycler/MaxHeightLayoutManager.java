/*
 * A LinearLayoutManager that caps the RecyclerView's measured height, so the list grows with its
 * content but never beyond the configured height.
 */
package com.ixvoro.android.laiqu.widget.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.laiqu.base.AppConfig;
import com.ixvoro.android.laiqu.base.util.DensityUtils;

//动态修改最大高度
public class MaxHeightLayoutManager extends LinearLayoutManager {
    /**
     * Height in dp as passed to the constructor, converted to pixels at each measure.
     */
    int maxHeight;

    public MaxHeightLayoutManager(Context context, int dpHeight) {
        super(context);
        this.maxHeight = dpHeight;
    }

    @Override
    public void setMeasuredDimension(Rect childrenBounds, int widthSpec, int heightSpec) {
        int realHeight=DensityUtils.dp2px(AppConfig.getContext(),maxHeight);
        // The parent's height spec is replaced by an AT_MOST spec of the converted height, so
        // content shorter than the cap yields a shorter view and anything taller is clipped to the
        // cap.
        super.setMeasuredDimension(childrenBounds, widthSpec, View.MeasureSpec.makeMeasureSpec(realHeight, View.MeasureSpec.AT_MOST));
    }
}
