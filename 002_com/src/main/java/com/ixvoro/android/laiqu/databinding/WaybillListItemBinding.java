/*
 * Abstract binding that exposes six TextViews of a list-row layout as final, non-null public
 * fields. The protected constructor stores the views supplied by its concrete subclass, which lets
 * callers set row text without looking views up by id.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WaybillListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBillCode;

  @NonNull
  public final TextView tvExpressName;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvReceiverPhone;

  @NonNull
  public final TextView tvShelf;

  @NonNull
  public final TextView tvStatus;

  /**
   * Views arrive in field declaration order; the subclass must match that order, since every
   * parameter is a TextView and a swap would still compile.
   */
  protected WaybillListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBillCode,
      TextView tvExpressName,
      TextView tvReceiverName,
      TextView tvReceiverPhone,
      TextView tvShelf,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBillCode = tvBillCode;
    this.tvExpressName = tvExpressName;
    this.tvReceiverName = tvReceiverName;
    this.tvReceiverPhone = tvReceiverPhone;
    this.tvShelf = tvShelf;
    this.tvStatus = tvStatus;
  }
}
