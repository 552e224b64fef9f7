/*
 * Base binding for a layout holding a RecyclerView and a TextView. The subclass constructor
 * locates both by id and passes them in, and after that the final fields never change.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PopChooseWithdrawTypeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSure;

  protected PopChooseWithdrawTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvSure = tvSure;
  }
}
