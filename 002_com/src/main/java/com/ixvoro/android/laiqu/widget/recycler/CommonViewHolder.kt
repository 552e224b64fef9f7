/*
 * Empty ViewHolder subclass that gives CommonAdapter a concrete row holder type.
 */
package com.ixvoro.android.laiqu.widget.recycler

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class CommonViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
}
