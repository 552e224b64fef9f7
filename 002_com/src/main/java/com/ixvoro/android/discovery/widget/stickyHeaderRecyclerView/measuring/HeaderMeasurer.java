/*
 * Copies a header view's margins into a Rect owned by the caller, so the decoration can add them
 * to header sizes. Layout params without margin support, or no layout params at all, give an
 * all-zero rect.
 */
package com.ixvoro.android.discovery.widget.stickyHeaderRecyclerView.measuring;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Reads the space a header takes around itself.
 */
public class HeaderMeasurer {

    /**
     * Sets the rect to the view's margins (left, top, right, bottom), all 0 when it has none.
     */
    public void measure(Rect margins, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            margins.set(marginParams.leftMargin, marginParams.topMargin, marginParams.rightMargin, marginParams.bottomMargin);
        } else {
            margins.set(0, 0, 0, 0);
        }
    }
}
