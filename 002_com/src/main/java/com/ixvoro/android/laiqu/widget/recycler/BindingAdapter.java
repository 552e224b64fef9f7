/*
 * Base adapter that shows a list of items through one data-binding layout and replaces the list
 * with single-row states. An empty view appears when there are no items, an error view when the
 * placeholder flag is on, and an optional footer row follows the items when load more is enabled.
 * getItemViewType and getItemCount decide which rows exist; createHolder inflates the matching
 * layout and records non-item holders in holderTypes; bindHolder reads that map to send each
 * holder to a custom binder, the built-in binding or the subclass's bindItem. hasMore, loadingMore
 * and placeholderShown are shared with BestRecyclerView's load-more listener through canLoadMore,
 * isLoadingMore and setLoadingMore.
 */
package com.ixvoro.android.laiqu.widget.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.databinding.EmptyViewBinding;
import com.ixvoro.android.laiqu.databinding.ErrorViewBinding;
import com.ixvoro.android.laiqu.databinding.FooterViewBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public abstract class BindingAdapter<T extends ViewDataBinding> extends RecyclerView.Adapter {

    /**
     * Public and mutable; changes made directly rather than through the setters are not followed
     * by a notify call.
     */
    public List<Object> items = new ArrayList<>();
    private int layoutRes;
    private EmptyBinder emptyBinder;
    private ErrorBinder errorBinder;
    private FooterBinder footerBinder;
    /**
     * -1 means the built-in layout is used; a custom layout comes with its binder, which
     * bindHolder calls instead of the built-in binding.
     */
    private int emptyLayoutRes = -1;
    private int errorLayoutRes = -1;
    private int footerLayoutRes = -1;

    private boolean itemClickEnabled = true;
    private boolean itemLongClickEnabled = true;
    private boolean placeholderShown = false;
    private boolean hasMore = false;
    private boolean loadMoreEnabled = false;
    private boolean loadingMore = false;

    /**
     * Only empty, error and footer holders are entered, so item holders are absent and getViewType
     * reports 0 for them; entries are never removed.
     */
    private HashMap<BindingHolder, Integer> holderTypes = new HashMap<>();

    public interface EmptyBinder {
        void onBind(ViewDataBinding binding);
    }

    public interface ErrorBinder {
        void onBind(ViewDataBinding binding);
    }

    public interface FooterBinder {
        void onBind(ViewDataBinding binding);
    }

    public BindingAdapter(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /**
     * The given items are copied into this adapter's own list; null leaves it empty.
     */
    public BindingAdapter(@LayoutRes int layoutRes, List<?> items) {
        this.layoutRes = layoutRes;
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void setItemClickEnabled(boolean enabled) {
        itemClickEnabled = enabled;
    }

    @Override
    public int getItemViewType(int position) {
        // The error state is checked before the footer, and the empty state applies only when no
        // placeholder is shown. Example: with 5 items and load more enabled the count is 6;
        // positions 0–4 get the default type and position 5 gets the footer type 1.
        if (items.isEmpty() && !placeholderShown) {
            return -1; // Empty View
        } else if (placeholderShown) {
            return -2; // Error View
        } else if (loadMoreEnabled && position == getItemCount() - 1) {
            return 1; // Footer View
        } else {
            // RecyclerView's default view type is 0, which createHolder maps to the item layout.
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        // The empty and error states each show exactly one row and no footer.
        if (items.isEmpty() || placeholderShown) {
            return 1;
        } else {
            return loadMoreEnabled ? items.size() + 1 : items.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createHolder, which always creates a BindingHolder.
        bindHolder((BindingHolder<T>) holder, position);
    }

    public BindingHolder<T> createHolder(ViewGroup parent, int viewType) {
        BindingHolder<T> holder = null;
        if(viewType == 0) {
            holder = BindingHolder.create(parent, layoutRes);
        }
        if (viewType == -1) { // Empty View
            holder = BindingHolder.create(parent, emptyLayoutRes == -1 ? R.layout.empty_view : emptyLayoutRes);
            // All holders share one class, so the type is recorded here for bindHolder to look up
            // later.
            holderTypes.put(holder,-1);
        }
        if (viewType == -2) { // Error View
            holder = BindingHolder.create(parent, errorLayoutRes == -1 ? R.layout.error_view : errorLayoutRes);
            holderTypes.put(holder,-2);
        }
        if (viewType == 1) { // Footer View
            holder = BindingHolder.create(parent, footerLayoutRes == -1 ? R.layout.footer_view : footerLayoutRes);
            holderTypes.put(holder,1);
        }
        return holder;
    }

    public void bindHolder(BindingHolder<T> holder, int position) {
        if (getViewType(holder) == -1) {
            if (emptyLayoutRes != -1) {
                // A custom layout goes to the binder that was set with it; the built-in layout is
                // cast to its generated binding and passed to onBindEmpty.
                emptyBinder.onBind(holder.getBinding());
            } else {
                onBindEmpty((EmptyViewBinding) holder.getBinding());
            }
        } else if (getViewType(holder) == -2) {
            if (errorLayoutRes != -1) {
                errorBinder.onBind(holder.getBinding());
            } else {
                ErrorViewBinding errorView = (ErrorViewBinding) holder.getBinding();
                // Setting the listener on each bind replaces the previous one, so a reused view
                // never ends up with two.
                errorView.retryView.setOnClickListener(view -> onErrorClick(view));
            }
        } else if (getViewType(holder) == 1) {
            if (footerLayoutRes != -1) {
                footerBinder.onBind(holder.getBinding());
            } else {
                FooterViewBinding bind = (FooterViewBinding) holder.getBinding();
                // The progress view is hidden first and shown again only when hasMore is set; the
                // text then reads either loading or no more.
                bind.loadingView.setVisibility(View.GONE);
                if (hasMore) {
                    bind.loadingView.setVisibility(View.VISIBLE);
                    bind.footerText.setText("正在加载更多");
                } else {
                    bind.footerText.setText("---------------没有更多了---------------");
                }
            }
        } else {
            bindItem((T) holder.getBinding(), position);
            // Listeners are set after bindItem, for item rows only.
            setItemListeners(holder, position);
        }
    }

    private void onErrorClick(View view) {
        onRetry();
    }

    private void setItemListeners(BindingHolder<T> holder, int position) {
        if (itemClickEnabled) {
            // The lambda captures the position at bind time; each setter's notifyDataSetChanged
            // rebinds the rows, which refreshes it.
            holder.getBinding().getRoot().setOnClickListener(view -> handleItemClick(holder, position, view));
        }
        if (itemLongClickEnabled) {
            holder.getBinding().getRoot().setOnLongClickListener(view -> handleItemLongClick(holder, position, view));
        }
    }

    private void handleItemClick(BindingHolder<T> holder, int position, View e) {
        onItemClicked(holder.getBinding(), position);
    }

    private boolean handleItemLongClick(BindingHolder<T> holder, int position, View e) {
        onItemLongClicked(holder.getBinding(), position);
        // Returning false reports the long click as not consumed by this listener.
        return false;
    }

    public List<Object> getItems() {
        return items;
    }

    /**
     * Positions outside the items, such as the footer row, return null instead of throwing.
     */
    public Object getItem(int position) {
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    /**
     * Unchecked cast to whatever type the caller expects; a mismatch surfaces as
     * ClassCastException where the result is used.
     */
    public <D> D getItemAs(int position) {
        //noinspection unchecked
        if (position >= 0 && position < items.size()) {
            return (D) items.get(position);
        }
        return null;
    }

    public void setItems(List<?> items) {
        setItems(false, items);
    }

    /**
     * hasMore sets the footer text and feeds canLoadMore; the list is cleared and refreshed before
     * the refill, then refreshed again.
     */
    public void setItems(boolean hasMore, List<?> items) {
        loadingMore = false;
        this.hasMore = hasMore;
        this.items.clear();
        this.notifyDataSetChanged();
        if (items != null) {
            this.items.addAll(items);
        }
        this.notifyDataSetChanged();

    }
    /**
     * Appends to the current items rather than replacing them, and sets hasMore to false.
     */
    public void setItemsArray(Object ... objects) {
        addItems(false, Arrays.asList(objects));
    }

    public void addItems(List<?> items) {
        addItems(false, items);
    }

    public void addItems(boolean hasMore, List<?> items) {
        loadingMore = false;
        this.hasMore = hasMore;
        // A null or empty page still updates the flags and refreshes, so the footer switches to
        // the no-more text when hasMore is false.
        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);
        }
        this.notifyDataSetChanged();
    }

    public void removeItem(int position){
        if(items != null && !items.isEmpty()){

            // An empty list is skipped; a position outside the list throws
            // IndexOutOfBoundsException from the list.
            items.remove(position);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Called by BestRecyclerView just before onLoadMore; setItems, addItems and
     * setPlaceholderShown clear it.
     */
    void setLoadingMore() {
        loadingMore = true;
    }


    /**
     * While shown is true the error row replaces all rows, whatever the items hold.
     */
    public void setPlaceholderShown(boolean shown) {
        loadingMore = false;
        placeholderShown = shown;
        this.notifyDataSetChanged();
    }

    /**
     * Requires a non-empty list, so the empty view at the bottom never triggers a load.
     */
    boolean canLoadMore() {
        return !items.isEmpty() && hasMore && !placeholderShown;
    }

    boolean isLoadingMore() {
        return loadingMore;
    }

    /**
     * Changes the row count and types but does not notify, so set it before data arrives or
     * refresh afterwards.
     */
    public BindingAdapter<T> setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        return this;
    }

    public BindingAdapter<T> setEmptyLayout(@LayoutRes int layout, @NonNull EmptyBinder binder) {
        this.emptyLayoutRes = layout;
        this.emptyBinder = binder;
        return this;
    }

    public BindingAdapter<T> setErrorLayout(@LayoutRes int layout, @NonNull ErrorBinder binder) {
        this.errorLayoutRes = layout;
        this.errorBinder = binder;
        return this;
    }

    public BindingAdapter<T> setFooterLayout(@LayoutRes int layout, @NonNull FooterBinder binder) {
        this.footerLayoutRes = layout;
        this.footerBinder = binder;
        return this;
    }

    /**
     * Called only for item rows, whose positions index directly into items.
     */
    public abstract void bindItem(T binding, int position);

    public void onRetry() {
    }

    public void onBindEmpty(EmptyViewBinding binding) {

    }

    public void onItemClicked(T binding, int position) {

    }

    public void onItemLongClicked(T binding, int position) {

    }

    /**
     * Holders missing from the map are item holders and report 0.
     */
    public int getViewType(BindingHolder bindingHolder){
        if(holderTypes.get(bindingHolder) != null){
            return holderTypes.get(bindingHolder);
        }

        return 0;

    }

}
