/*
 * Contract for the sticky header decoration. It calls getHeaderId to tell where sections start and
 * which cached header view to reuse, then creates and binds a header holder once per id.
 */
package com.ixvoro.android.discovery.widget.stickyHeaderRecyclerView;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter that gives each position a header id; adjacent positions with the same id share one
 * header, which {@link StickyRecyclerHeadersDecoration} draws above the first of them.
 */
public interface StickyHeaderAdapter<VH extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);

    int getItemCount();
}
