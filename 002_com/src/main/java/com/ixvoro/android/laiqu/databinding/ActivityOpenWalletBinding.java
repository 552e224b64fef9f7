/*
 * Gives callers the tvCancel and tvSure text views of a wallet-opening screen as final fields.
 * Both are set once from the views the subclass finds by id.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityOpenWalletBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * Assigns the two views as passed, after the base class takes the component, root and field
   * count.
   */
  protected ActivityOpenWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel,
      TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }
}
