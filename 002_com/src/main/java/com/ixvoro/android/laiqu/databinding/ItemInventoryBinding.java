/*
 * Base binding type that exposes the five TextViews of an inventory row as final fields, set once
 * by its constructor from views the subclass looks up.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemInventoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBillCode;

  @NonNull
  public final TextView tvExpressName;

  @NonNull
  public final TextView tvInstorageDays;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvShelf;

  /**
   * Arguments arrive in the subclass's slot order, 1 through 5, and each is stored unchanged in
   * its field.
   */
  protected ItemInventoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBillCode,
      TextView tvExpressName,
      TextView tvInstorageDays,
      TextView tvReceiver,
      TextView tvShelf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBillCode = tvBillCode;
    this.tvExpressName = tvExpressName;
    this.tvInstorageDays = tvInstorageDays;
    this.tvReceiver = tvReceiver;
    this.tvShelf = tvShelf;
  }
}
