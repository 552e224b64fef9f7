/*
 * Holds fifteen views of a payment screen as final non-null fields: a pay button, three
 * checkboxes, three linear layouts and eight text views. The subclass constructor passes them in
 * after the ViewDataBinding setup, and callers then read and update these widgets directly, since
 * the binding itself sets no values on them.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ChargeActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPay;

  /**
   * The three CheckBox fields are separate widgets; nothing here keeps only one of them checked,
   * so any such rule lives in the code that uses them.
   */
  @NonNull
  public final CheckBox cbAlipay;

  @NonNull
  public final CheckBox cbWallet;

  @NonNull
  public final CheckBox cbWechat;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final LinearLayout layoutDescription2;

  @NonNull
  public final LinearLayout layoutWallet;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescription2;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvPackagePrice;

  @NonNull
  public final TextView tvSiteCode;

  @NonNull
  public final TextView tvSiteName;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvWalletBalance;

  /**
   * The fifteen view arguments follow the slot order 1 to 15 that the subclass reads from its
   * bindings array, so reordering parameters here must be mirrored there.
   */
  protected ChargeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPay,
      CheckBox cbAlipay,
      CheckBox cbWallet,
      CheckBox cbWechat,
      LinearLayout layoutDescription,
      LinearLayout layoutDescription2,
      LinearLayout layoutWallet,
      TextView tvDescription,
      TextView tvDescription2,
      TextView tvPackageName,
      TextView tvPackagePrice,
      TextView tvSiteCode,
      TextView tvSiteName,
      TextView tvTotalPrice,
      TextView tvWalletBalance) {
    // The base constructor runs first; the final fields are then assigned exactly once and never
    // reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.cbAlipay = cbAlipay;
    this.cbWallet = cbWallet;
    this.cbWechat = cbWechat;
    this.layoutDescription = layoutDescription;
    this.layoutDescription2 = layoutDescription2;
    this.layoutWallet = layoutWallet;
    this.tvDescription = tvDescription;
    this.tvDescription2 = tvDescription2;
    this.tvPackageName = tvPackageName;
    this.tvPackagePrice = tvPackagePrice;
    this.tvSiteCode = tvSiteCode;
    this.tvSiteName = tvSiteName;
    this.tvTotalPrice = tvTotalPrice;
    this.tvWalletBalance = tvWalletBalance;
  }
}
