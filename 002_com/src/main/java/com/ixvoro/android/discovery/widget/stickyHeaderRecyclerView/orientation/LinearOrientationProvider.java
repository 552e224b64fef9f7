/*
 * Reports a RecyclerView's scroll direction and reverse-layout flag by reading them from its
 * LinearLayoutManager. Both queries check the current layout manager first. Any other manager
 * fails fast with an IllegalStateException instead of a ClassCastException.
 */
package com.ixvoro.android.discovery.widget.stickyHeaderRecyclerView.orientation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Provides the orientation for a {@link RecyclerView} that uses a
 * {@link LinearLayoutManager}.
 */
public class LinearOrientationProvider implements OrientationProvider {

    public LinearOrientationProvider() {}

    @Override
    public int getOrientation(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The layout manager is fetched and checked on every call rather than cached, so a manager
        // set later is checked again.
        checkLayoutManager(layoutManager);
        return ((LinearLayoutManager) layoutManager).getOrientation();
    }

    @Override
    public boolean isReverseLayout(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        checkLayoutManager(layoutManager);
        return ((LinearLayoutManager) layoutManager).getReverseLayout();
    }


    /**
     * A null layout manager is rejected too, because instanceof is false for null.
     */
    private void checkLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            throw new IllegalStateException("StickyListHeadersDecoration can only be used with a " +
                    "LinearLayoutManager.");
        }
    }
}
