/*
 * Base binding exposing a CheckBox, two TextViews and a plain View from one layout. The subclass
 * constructor finds them by id and hands them over in that order, and the final fields keep those
 * references for the binding's lifetime.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PopChooseWithdrawTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvWithdrawType;

  @NonNull
  public final View vDiv;

  protected PopChooseWithdrawTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox,
      TextView tvAccount,
      TextView tvWithdrawType,
      View vDiv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.tvAccount = tvAccount;
    this.tvWithdrawType = tvWithdrawType;
    this.vDiv = vDiv;
  }
}
