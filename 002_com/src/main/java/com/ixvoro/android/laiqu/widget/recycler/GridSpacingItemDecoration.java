/*
 * Sets each cell's offsets so grids get equal gaps between columns and rows, with an optional
 * outer margin of the same size. The column comes from the span index in a staggered grid or from
 * position modulo spanCount otherwise. Left and right offsets split the spacing in proportion to
 * the column, so every cell loses the same width.
 */
package com.ixvoro.android.laiqu.widget.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 网格间距ItemDecoration，兼容StaggeredGridLayoutManager
 */

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount; //  列数
    private int spacing;   //  间距
    private boolean includeEdge; //  是否包括边际（即第一列、最后一列、第一行、最后一行）

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //  获取View的position（StaggeredGridLayoutManager下的列取span index）
        int position = parent.getChildAdapterPosition(view);
        int column;

        // For a staggered grid the span index gives the column, so the column comes out
        // right even when items differ in height.
        if(parent.getLayoutManager() instanceof StaggeredGridLayoutManager){
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams)view.getLayoutParams();
            column = layoutParams.getSpanIndex();
        }else {
            // Outside a staggered grid, each item is assumed to take one column.
            column = position % spanCount;//判断是第几列
        }

        if (includeEdge) {
            if (position < spanCount) {//  如果是第一行开始的加间距，（这里一个位置对应一个item）
                outRect.top = spacing;
            }
            //  设置item矩形之间的间距
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            outRect.bottom = spacing;
        } else {
            // The same example without edges gives left 0, 10, 20 and right 20, 10, 0: each cell
            // loses 20, inner gaps are 30 and the outer edges are 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get a top gap, so the first row sits flush with the top.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
