/*
 * Holds typed references to eleven views of the layout, from clAlipay to tvWithdraw: two
 * ConstraintLayouts, two LinearLayouts and seven TextViews. A protected constructor assigns them
 * once, and a generated subclass calls it after locating the views.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWalletMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAlipay;

  @NonNull
  public final ConstraintLayout clWechat;

  @NonNull
  public final LinearLayout llChangePwd;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final TextView tvAlipayAccount;

  @NonNull
  public final TextView tvAlipayBind;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvWechatAccount;

  @NonNull
  public final TextView tvWechatBind;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Arguments are assigned to fields purely by position, so passing two TextViews in swapped order
   * would compile but expose the wrong view under each name. The subclass fills them from slots 1
   * to 11.
   */
  protected ActivityWalletMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAlipay,
      ConstraintLayout clWechat,
      LinearLayout llChangePwd,
      LinearLayout llHistory,
      TextView tvAlipayAccount,
      TextView tvAlipayBind,
      TextView tvBuy,
      TextView tvMoney,
      TextView tvWechatAccount,
      TextView tvWechatBind,
      TextView tvWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAlipay = clAlipay;
    this.clWechat = clWechat;
    this.llChangePwd = llChangePwd;
    this.llHistory = llHistory;
    this.tvAlipayAccount = tvAlipayAccount;
    this.tvAlipayBind = tvAlipayBind;
    this.tvBuy = tvBuy;
    this.tvMoney = tvMoney;
    this.tvWechatAccount = tvWechatAccount;
    this.tvWechatBind = tvWechatBind;
    this.tvWithdraw = tvWithdraw;
  }
}
