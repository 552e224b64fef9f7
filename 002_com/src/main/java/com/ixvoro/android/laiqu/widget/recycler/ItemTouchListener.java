/*
 * Declares what a list must supply for drag and swipe: handlers for a move between two holders, a
 * swipe and a change of action state, plus two switches that enable swipe and long-press drag.
 */
package com.ixvoro.android.laiqu.widget.recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Receives the drag and swipe events that BItemTouchHelperCallback passes on.
 */
public interface ItemTouchListener {

    void onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

    void onItemSwiped(RecyclerView.ViewHolder viewHolder);

    boolean isItemSwipeEnabled();

    boolean isLongPressDragEnabled();

    void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState);
}
