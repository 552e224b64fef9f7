/*
 * Abstract binding type exposing five TextViews of a layout as public final fields, each set once
 * when the implementing subclass calls this constructor.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemWalletTraceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPaidAmount;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvServiceSiteName;

  @NonNull
  public final TextView tvTradeStatus;

  @NonNull
  public final TextView tvTradeType;

  /**
   * The five TextViews arrive in the order the subclass casts them from bindings slots 1 to 5, and
   * are stored unchanged.
   */
  protected ItemWalletTraceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPaidAmount,
      TextView tvPayTime,
      TextView tvServiceSiteName,
      TextView tvTradeStatus,
      TextView tvTradeType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPaidAmount = tvPaidAmount;
    this.tvPayTime = tvPayTime;
    this.tvServiceSiteName = tvServiceSiteName;
    this.tvTradeStatus = tvTradeStatus;
    this.tvTradeType = tvTradeType;
  }
}
