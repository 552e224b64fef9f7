/*
 * Feeds RecyclerView from a private copy of a list: setData replaces the copy and refreshes every
 * row, each new row inflates the one layout given at construction, and binding goes straight to
 * the subclass's onBindView.
 */
package com.ixvoro.android.kit.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows all inflate one layout; subclasses fill a row in onBindView.
 */
public abstract class BaseViewAdapter<T> extends RecyclerView.Adapter<BaseViewAdapter.ViewHolder> {

    private final int layoutRes;
    private final List<T> data = new ArrayList<>();

    public BaseViewAdapter(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public abstract void onBindView(ViewHolder holder, int position);

    public void setData(List<T> list) {
        // A null list empties the adapter; the caller's list is copied, so later changes to it
        // show only after another setData.
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false keeps the parent's layout params without attaching the row, because
        // RecyclerView attaches it itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        onBindView(holder, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
