/*
 * A ViewHolder that pairs an item view with its generated data binding, so adapters bind through
 * typed fields; create inflates a layout resource straight into a new holder.
 */
package com.ixvoro.android.laiqu.widget.recycler;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private T binding;
    public BindingHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public T getBinding() {
        return binding;
    }

    public static BindingHolder create(ViewGroup parent, @LayoutRes int layoutRes) {
        // The parent supplies layout params, but attachToParent is false because RecyclerView adds
        // holder views itself.
        return new BindingHolder<>(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutRes, parent, false));
    }
}
