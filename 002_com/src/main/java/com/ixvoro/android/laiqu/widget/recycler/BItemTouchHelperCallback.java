/*
 * Adapts ItemTouchHelper's callback to an ItemTouchListener. The listener decides whether swipe
 * and long-press drag are on, and it receives each move, swipe and selection change.
 * getMovementFlags picks the allowed directions from the RecyclerView's layout manager. During a
 * gesture the helper asks for the flags, then calls onMove or onSwiped, calls onSelectedChanged
 * when a drag or swipe starts, and calls clearView when the gesture ends; clearView is passed on
 * to the listener as an idle selection change.
 */
package com.ixvoro.android.laiqu.widget.recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class BItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Receives every callback; the move, swipe and selection callbacks below do nothing when it is
     * null.
     */
    public ItemTouchListener listener ;


    public BItemTouchHelperCallback(ItemTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        //是否可以滑动删除
        return listener.isItemSwipeEnabled();
    }

    @Override
    public boolean isLongPressDragEnabled() {
        //是否可以长按拖动
        return listener.isLongPressDragEnabled();
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        //判断是grid布局
        if (layoutManager instanceof GridLayoutManager) {
            // Grids get no swipe directions and may drag in all four. This branch comes before the
            // linear one because GridLayoutManager is a subclass of LinearLayoutManager and would
            // otherwise take that branch.
            int swipeFlags = 0;
            //拖动标志
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;

            return makeMovementFlags(dragFlags, swipeFlags);
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayout = (LinearLayoutManager) layoutManager;
            int orientation = linearLayout.getOrientation();

            // Swipe always runs across the scroll axis and drag along it, so the two gestures
            // never share a direction: a horizontal list drags left/right and swipes up/down.
            if (orientation == LinearLayoutManager.HORIZONTAL) {

                //设置可以左右拖拽
                int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                //设置滑动删除的方向为上下
                int swipeFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                return makeMovementFlags(dragFlags, swipeFlags);
            } else {
                //设置可以上下拖拽，滑动删除的方向为左右
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;

                int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, swipeFlags);
            }
        }
        // Any other layout manager, or none at all, gets zero flags, so its items can be neither
        // dragged nor swiped.
        return makeMovementFlags(0, 0);
    }


    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        if (listener != null) {
            listener.onItemMove(viewHolder,target);
        }
        // Returning true tells ItemTouchHelper the move was accepted, so it keeps dragging from
        // the target's position; the helper does not reorder data itself, so that is left to the
        // listener.
        return true;
    }


    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        if (listener != null) {
            listener.onItemSwiped(viewHolder);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // ItemTouchHelper reports the idle state with a null holder, so idle is skipped here; the
        // end of a gesture is reported from clearView, which has the released holder.
        if (listener != null&&actionState!=ItemTouchHelper.ACTION_STATE_IDLE) {
            listener.onSelectedChanged(viewHolder,actionState);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // super restores the item view's default drawing state before the listener is told the
        // gesture ended.
        super.clearView(recyclerView, viewHolder);
        if (listener != null) {
            listener.onSelectedChanged(viewHolder,ItemTouchHelper.ACTION_STATE_IDLE);
        }
    }


}
