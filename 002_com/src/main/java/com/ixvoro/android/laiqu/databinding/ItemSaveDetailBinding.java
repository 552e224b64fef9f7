/*
 * Abstract binding type that exposes three TextViews of a layout as public final fields, each
 * assigned once by the implementing subclass's constructor.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSaveDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSaveDateTime;

  @NonNull
  public final TextView tvSaveDetailTitle;

  @NonNull
  public final TextView tvSaveTotalFee;

  /**
   * Receives the three TextViews in the order the subclass casts them from its bindings array and
   * keeps them unchanged.
   */
  protected ItemSaveDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSaveDateTime,
      TextView tvSaveDetailTitle,
      TextView tvSaveTotalFee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSaveDateTime = tvSaveDateTime;
    this.tvSaveDetailTitle = tvSaveDetailTitle;
    this.tvSaveTotalFee = tvSaveTotalFee;
  }
}
