/*
 * Holds typed references to the twelve views of one inflated layout, so screen code can reach them
 * directly instead of looking each one up. A generated subclass finds the views and passes them to
 * the constructor. Each field is then assigned once and never changes.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clWithdrawDetail;

  @NonNull
  public final EditText editMoney;

  @NonNull
  public final ImageView ivWithdrawIcon;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvChangeType;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvHandlingFee;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRealMoney;

  @NonNull
  public final TextView tvSureWithdraw;

  @NonNull
  public final TextView tvWithDrawMoney;

  @NonNull
  public final TextView tvWithdrawType;

  /**
   * Each view argument is stored in the field of the same name, so the subclass must pass them in
   * exactly this order. The component, root and local field count go to ViewDataBinding unchanged;
   * the subclass passes 0 for the count.
   */
  protected ActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clWithdrawDetail,
      EditText editMoney,
      ImageView ivWithdrawIcon,
      TextView tvAccount,
      TextView tvChangeType,
      TextView tvFee,
      TextView tvHandlingFee,
      TextView tvRate,
      TextView tvRealMoney,
      TextView tvSureWithdraw,
      TextView tvWithDrawMoney,
      TextView tvWithdrawType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clWithdrawDetail = clWithdrawDetail;
    this.editMoney = editMoney;
    this.ivWithdrawIcon = ivWithdrawIcon;
    this.tvAccount = tvAccount;
    this.tvChangeType = tvChangeType;
    this.tvFee = tvFee;
    this.tvHandlingFee = tvHandlingFee;
    this.tvRate = tvRate;
    this.tvRealMoney = tvRealMoney;
    this.tvSureWithdraw = tvSureWithdraw;
    this.tvWithDrawMoney = tvWithDrawMoney;
    this.tvWithdrawType = tvWithdrawType;
  }
}
