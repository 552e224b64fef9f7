// Stand-in for SwipeRecyclerView (com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener),
// with androidx RecyclerView types.
package com.yanzhenjie.recyclerview.swipe.touch;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemMoveListener {
    boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder);

    void onItemDismiss(RecyclerView.ViewHolder srcHolder);
}
