/*
 * Adapter for a list of WayBill records with two item layouts chosen by each bill's status, plus
 * the same single-row empty, error and footer states as BindingAdapter. getItemViewType picks the
 * type, createHolder inflates and records it, onBindViewHolder records the holder's type again
 * before bindHolder dispatches on it, and onViewRecycled drops the entry. Item and retry clicks
 * arrive through RxBinding subscriptions. Subclasses fill matched rows in bindItem and failed rows
 * in bindFailItem.
 */
package com.ixvoro.android.laiqu.widget.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.base.greendao.entity.WayBill;
import com.ixvoro.android.laiqu.databinding.EmptyViewBinding;
import com.ixvoro.android.laiqu.databinding.ErrorViewBinding;
import com.ixvoro.android.laiqu.databinding.FooterViewBinding;
import com.ixvoro.android.laiqu.databinding.InBoundFailListItemBinding;
import com.ixvoro.android.laiqu.databinding.InBoundListItemBinding;
import com.jakewharton.rxbinding3.view.RxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

public abstract class InBoundListBindingAdapter extends RecyclerView.Adapter {

    /**
     * Only the footer has a setter here, so the empty and error rows always use the built-in
     * layouts and these two binders stay unused.
     */
    private EmptyBinder emptyBinder;
    private ErrorBinder errorBinder;
    private FooterBinder footerBinder;
    public List<WayBill> items = new ArrayList<>();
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
     * Every created or bound holder is recorded here, including both item types, and bindHolder
     * reads its type from this map. Recycled holders are removed.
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

    @Override
    public int getItemViewType(int position) {
        // Example: 3 bills with load more enabled and status -1 at position 1 give types 0, 1, 0,
        // and position 3 is the footer. The footer uses -3 so it cannot clash with item type 1.
        if (items.isEmpty() && !placeholderShown) {
            return -1; // Empty Layout
        } else if (placeholderShown) {
            return -2; // Error Layout
        } else if (loadMoreEnabled && position == getItemCount() - 1) {
            return -3; // Footer Layout
        } else {
            // Any status other than -1 gets the matched-item layout.
            if (items.get(position).status == -1) {
                return 1;// 匹配失败的列表
            }
            return 0;
        }
    }

    @Override
    public int getItemCount() {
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
        // Refreshes the entry from the holder's own view type so the lookup in bindHolder matches
        // the row now being bound.
        holderTypes.put((BindingHolder) holder, holder.getItemViewType());
        bindHolder((BindingHolder) holder, position);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Keeps the map from keeping every holder that has been recycled.
        holderTypes.remove(holder);
    }

    public BindingHolder createHolder(ViewGroup parent, int viewType) {
        BindingHolder holder = null;
        if (viewType == -1) { // Empty View
            holder = BindingHolder.create(parent, emptyLayoutRes == -1 ? R.layout.empty_view : emptyLayoutRes);
            holderTypes.put(holder,-1);
        }
        if (viewType == -2) { // Error View
            holder = BindingHolder.create(parent, errorLayoutRes == -1 ? R.layout.error_view : errorLayoutRes);
            holderTypes.put(holder,-2);
        }
        if (viewType == -3) { // Footer View
            holder = BindingHolder.create(parent, footerLayoutRes == -1 ? R.layout.footer_view : footerLayoutRes);
            holderTypes.put(holder,-3);
        }
        if (viewType == 0) { // item view
            holder = BindingHolder.create(parent, R.layout.in_bound_list_item);
            holderTypes.put(holder,0);
        }
        if (viewType == 1) { // item view
            holder = BindingHolder.create(parent, R.layout.in_bound_fail_list_item);
            holderTypes.put(holder,1);
        }
        return holder;
    }

    public void bindHolder(BindingHolder holder, int position) {
        if (getViewType(holder) == -1) {
            if (emptyLayoutRes != -1) {
                emptyBinder.onBind(holder.getBinding());
            } else {
                onBindEmpty((EmptyViewBinding) holder.getBinding());
            }
        } else if (getViewType(holder) == -2) {
            if (errorLayoutRes != -1) {
                errorBinder.onBind(holder.getBinding());
            } else {
                ErrorViewBinding errorView = (ErrorViewBinding) holder.getBinding();
                // Each click the observable emits calls onRetry through onErrorClick.
                RxView.clicks(errorView.retryView).subscribe(this::onErrorClick);
            }
        } else if (getViewType(holder) == -3) {
            if (footerLayoutRes != -1) {
                footerBinder.onBind(holder.getBinding());
            } else {
                FooterViewBinding bind = (FooterViewBinding) holder.getBinding();
                bind.loadingView.setVisibility(View.GONE);
                if (hasMore) {
                    bind.loadingView.setVisibility(View.VISIBLE);
                    bind.footerText.setText("正在加载更多");
                } else {
                    bind.footerText.setText("---------------没有更多了---------------");
                }
            }
        } else {
            // The recorded type picks the binding cast and the bind method: 0 for matched bills, 1
            // for failed ones.
            if (getViewType(holder) == 0) {
                bindItem((InBoundListItemBinding) holder.getBinding(), position); // 各自处理
            }
            if (getViewType(holder) == 1) {
                bindFailItem((InBoundFailListItemBinding) holder.getBinding(), position); // 各自处理
            }
            // Listeners are attached for both item types alike.
            setItemListeners(holder, position); // 设置点击事件
        }
    }


    /**
     * Takes the Unit that each RxBinding click carries, so it fits the subscribe call as a method
     * reference.
     */
    private void onErrorClick(Unit unit) throws Exception {
        onRetry();
    }

    private void setItemListeners(BindingHolder holder, int position) { // 统一处理
        if (itemClickEnabled) {
            // position is captured at bind time; the notify calls in the setters rebind the rows
            // and refresh it.
            RxView.clicks(holder.getBinding().getRoot()).subscribe(e -> handleItemClick(holder, position, e));
        }
        if (itemLongClickEnabled) {
            RxView.longClicks(holder.getBinding().getRoot()).subscribe(e -> handleItemLongClick(holder, position, e));
        }
    }

    private void handleItemClick(BindingHolder holder, int position, Unit e) throws Exception {
        onItemClicked(holder.getBinding(), position);
    }

    private void handleItemLongClick(BindingHolder holder, int position, Unit e) throws Exception {
        onItemLongClicked(holder.getBinding(), position);
    }

    /**
     * Positions outside the bills, such as the footer row, return null.
     */
    public WayBill getItem(int position) {
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    public void setItems(List<WayBill> items) {
        setItems(false, items);
    }

    /**
     * The list is replaced in one step and refreshed once.
     */
    public void setItems(boolean hasMore, List<WayBill> items) {
        loadingMore = false;
        this.hasMore = hasMore;
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        this.notifyDataSetChanged();

    }

    /**
     * While shown is true the single error row replaces the list.
     */
    public void setPlaceholderShown(boolean shown) {
        loadingMore = false;
        placeholderShown = shown;
        this.notifyDataSetChanged();
    }

    public InBoundListBindingAdapter setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
        return this;
    }

    public InBoundListBindingAdapter setFooterLayout(@LayoutRes int layout, @NonNull FooterBinder binder) {
        this.footerLayoutRes = layout;
        this.footerBinder = binder;
        return this;
    }

    /**
     * Called only for rows whose bill status is -1.
     */
    public abstract void bindFailItem(InBoundFailListItemBinding binding, int position); // 匹配失败的

    public abstract void bindItem(InBoundListItemBinding binding, int position); // 匹配成功的

    public void onRetry() {
    }

    public void onBindEmpty(EmptyViewBinding binding) {

    }

    public void onItemClicked(ViewDataBinding binding, int position) {

    }

    public void onItemLongClicked(ViewDataBinding binding, int position) {

    }

    /**
     * A holder with no entry reports 0, the matched-item type.
     */
    public int getViewType(BindingHolder bindingHolder){
        if(holderTypes.get(bindingHolder) != null){
            return holderTypes.get(bindingHolder);
        }

        return 0;

    }
}
