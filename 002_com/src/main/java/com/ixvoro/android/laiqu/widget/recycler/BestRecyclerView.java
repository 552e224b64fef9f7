/*
 * A RecyclerView that accepts only a BindingAdapter, optionally wrapped in a scale-in animation
 * adapter, and requests more data when scrolling stops with the last row visible. Every scroll
 * listener, including the null one the constructor adds, is wrapped in a LoadMoreScrollListener.
 * That listener records the last visible position on each scroll, and on idle it asks the adapter
 * whether more can load, marks the adapter as loading and calls the LoadMoreListener. The
 * adapter's loading flag stays set until it receives new items or a placeholder change, so
 * repeated idle events make one request. Drag and swipe go through an ItemTouchHelper built around
 * the listener given to setOnItemMoveCallbackListener.
 */
package com.ixvoro.android.laiqu.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

public class BestRecyclerView extends RecyclerView implements ItemTouchListener {

    /**
     * The unwrapped adapter, kept so load-more can query its state even when the RecyclerView
     * holds the animation wrapper.
     */
    private BindingAdapter adapter;
    /**
     * Read only inside setAdapter, so it has to be set before the adapter is.
     */
    private boolean animationEnabled = false;
    private ItemTouchListener moveListener;

    public BestRecyclerView(Context context) {
        this(context, null);
    }

    public BestRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BestRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing null installs a LoadMoreScrollListener with no delegate, so load-more works even
        // if callers add no scroll listener.
        addOnScrollListener(null);
    }

    public BestRecyclerView setAnimationEnabled(boolean enabled) {
        animationEnabled = enabled;
        return this;
    }

    @Override
    public void addOnScrollListener(OnScrollListener listener) {
        // Each added listener gets its own wrapper and so its own load-more check; the adapter's
        // loading flag stops a second wrapper from firing the callback again.
        super.addOnScrollListener(new LoadMoreScrollListener(listener));
    }

    public interface LoadMoreListener {
        void onLoadMore();
    }

    /**
     * Read by the scroll listener; while it is null, load-more never starts.
     */
    LoadMoreListener loadMoreListener = null;

    public void setOnLoadMoreLister(LoadMoreListener listener) {
        loadMoreListener = listener;
    }


    /**
     * Each call attaches a further ItemTouchHelper. The callback gets the given listener itself
     * rather than this view, so the callback and this view's forwarding methods reach the same
     * object.
     */
    public void setOnItemMoveCallbackListener(ItemTouchListener listener) {
        moveListener = listener;

        BItemTouchHelperCallback callback = new BItemTouchHelperCallback(listener);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(this);
    }

    @Override
    public void setAdapter(Adapter adapter) {

        // Anything that is not a BindingAdapter throws IllegalArgumentException, and so does null,
        // since instanceof is false for null.
        if (adapter instanceof BindingAdapter) {
            this.adapter = (BindingAdapter) adapter;


        } else {
            throw new IllegalArgumentException("adapter type error, should use BindingAdapter");
        }


        if (animationEnabled) {
            // The wrapper animates every bind, not just the first appearance (setFirstOnly false),
            // scaling in over 300 ms.
            ScaleInAnimationAdapter animationAdapter = new ScaleInAnimationAdapter(this.adapter);
            animationAdapter.setDuration(300);
            animationAdapter.setInterpolator(new AccelerateDecelerateInterpolator());
            animationAdapter.setFirstOnly(false);
            super.setAdapter(animationAdapter);
        } else {
            super.setAdapter(this.adapter);
        }

    }


    @Override
    public void onItemMove(ViewHolder source, ViewHolder target) {
        if (moveListener != null) {
            moveListener.onItemMove(source, target);
        }
    }

    @Override
    public void onItemSwiped(ViewHolder viewHolder) {
        if (moveListener != null) {
            moveListener.onItemSwiped(viewHolder);
        }
    }

    @Override
    public boolean isItemSwipeEnabled() {
        if (moveListener != null) {
            return moveListener.isItemSwipeEnabled();
        }
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        if (moveListener != null) {
            return moveListener.isLongPressDragEnabled();
        }
        return false;
    }

    @Override
    public void onSelectedChanged(ViewHolder viewHolder, int actionState) {
        if (moveListener != null) {
            moveListener.onSelectedChanged(viewHolder,actionState);
        }
    }


    private class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Stays 0 until the first onScrolled call.
         */
        private int lastVisiblePosition;
        private OnScrollListener delegate;

        public LoadMoreScrollListener(OnScrollListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            // Uses the count of the attached adapter, which may be the animation wrapper. Example:
            // 20 items plus a footer gives a count of 21, and when the last visible position is 20
            // the check 20 + 1 == 21 passes.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == getAdapter().getItemCount()) {
                if (loadMoreListener != null && adapter.canLoadMore() && !adapter.isLoadingMore()) {
                    // The flag is set before the callback runs, so an idle event during the
                    // request cannot start a second one.
                    adapter.setLoadingMore();
                    loadMoreListener.onLoadMore();
                }
            }
            if (delegate != null) {
                delegate.onScrollStateChanged(recyclerView, newState);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Layout managers of any other type leave lastVisiblePosition at its previous value.
            if (getLayoutManager() instanceof LinearLayoutManager) {
                lastVisiblePosition = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
            } else if (getLayoutManager() instanceof GridLayoutManager) {
                lastVisiblePosition = ((GridLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
            }
            if (delegate != null) {
                delegate.onScrolled(recyclerView, dx, dy);
            }
        }
    }
}
