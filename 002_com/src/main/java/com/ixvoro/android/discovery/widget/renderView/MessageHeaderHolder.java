/*
 * Wraps a supplied view as a RecyclerView row; it keeps no fields and binds nothing.
 */
package com.ixvoro.android.discovery.widget.renderView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MessageHeaderHolder extends RecyclerView.ViewHolder {
    protected MessageHeaderHolder(View itemView) {
        super(itemView);
    }
}
