/*
 * Adds spacing below rows without drawing anything.
 */
package com.ixvoro.android.laiqu.widget.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap of the given height (px) below every item but the last.
 */
public class RecyclerItemDivider extends RecyclerView.ItemDecoration {

    private final int height;

    public RecyclerItemDivider(int height) {
        this.height = height;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION covers a view being removed. With 5 items, rows 0 to 3 get the gap and row 4
        // gets none.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            // Only the bottom edge is set; left, top and right stay 0.
            outRect.set(0, 0, 0, height);
        }
    }
}
