/*
 * Lets header code ask a RecyclerView for its orientation and whether its layout is reversed,
 * without tying it to one layout manager.
 */
package com.ixvoro.android.discovery.widget.stickyHeaderRecyclerView.orientation;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Provides the orientation for a {@link RecyclerView} that uses a
 * {@link LayoutManager}.
 */
public interface OrientationProvider {
    int getOrientation(RecyclerView recyclerView);

    boolean isReverseLayout(RecyclerView recyclerView);

}
