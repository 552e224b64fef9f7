/*
 * Declares typed references to 24 views of a form layout, from btnBack to tvVirtualDivider,
 * including inputs such as etPhone, etShelfNumber and the etVirtual fields. A protected
 * constructor stores them after a generated subclass has located each view. All fields are public
 * and final, so they are set exactly once, in parameter order, and any holder of the binding can
 * read them without a findViewById lookup.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWaitNotifyEditBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnConfirm;

  /**
   * The five EditText fields follow in the same order as the constructor's EditText parameters,
   * which the subclass fills from slots 3 through 7.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etShelfNumber;

  @NonNull
  public final EditText etVirtualNumber;

  @NonNull
  public final EditText etVirtualPrefix;

  @NonNull
  public final EditText etVirtualSuffix;

  @NonNull
  public final ImageView ivClearPrefix;

  @NonNull
  public final ImageView ivClearSuffix;

  @NonNull
  public final ImageView ivClearVirtualNumber;

  @NonNull
  public final ImageView ivExpress;

  @NonNull
  public final ImageView ivOcr;

  @NonNull
  public final ImageView ivScan;

  /**
   * Four LinearLayout containers, llVirtual, llVirtualPrefix, llVirtualSingle and llVirtualSuffix;
   * the binding only holds them and sets no visibility or content itself.
   */
  @NonNull
  public final LinearLayout llVirtual;

  @NonNull
  public final LinearLayout llVirtualPrefix;

  @NonNull
  public final LinearLayout llVirtualSingle;

  @NonNull
  public final LinearLayout llVirtualSuffix;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvBillCode;

  @NonNull
  public final TextView tvExpressName;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvShelf;

  @NonNull
  public final TextView tvShelfNumberLabel;

  @NonNull
  public final TextView tvVirtualDivider;

  /**
   * Parameter order is fixed, because each argument is assigned by position to the field of the
   * same name. Swapping two arguments of the same type would still compile but expose the wrong
   * view under each name.
   */
  protected ActivityWaitNotifyEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack,
      Button btnConfirm,
      EditText etPhone,
      EditText etShelfNumber,
      EditText etVirtualNumber,
      EditText etVirtualPrefix,
      EditText etVirtualSuffix,
      ImageView ivClearPrefix,
      ImageView ivClearSuffix,
      ImageView ivClearVirtualNumber,
      ImageView ivExpress,
      ImageView ivOcr,
      ImageView ivScan,
      LinearLayout llVirtual,
      LinearLayout llVirtualPrefix,
      LinearLayout llVirtualSingle,
      LinearLayout llVirtualSuffix,
      ScrollView scrollView,
      TextView tvBillCode,
      TextView tvExpressName,
      TextView tvPhoneLabel,
      TextView tvShelf,
      TextView tvShelfNumberLabel,
      TextView tvVirtualDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.etPhone = etPhone;
    this.etShelfNumber = etShelfNumber;
    this.etVirtualNumber = etVirtualNumber;
    this.etVirtualPrefix = etVirtualPrefix;
    this.etVirtualSuffix = etVirtualSuffix;
    this.ivClearPrefix = ivClearPrefix;
    this.ivClearSuffix = ivClearSuffix;
    this.ivClearVirtualNumber = ivClearVirtualNumber;
    this.ivExpress = ivExpress;
    this.ivOcr = ivOcr;
    this.ivScan = ivScan;
    this.llVirtual = llVirtual;
    this.llVirtualPrefix = llVirtualPrefix;
    this.llVirtualSingle = llVirtualSingle;
    this.llVirtualSuffix = llVirtualSuffix;
    this.scrollView = scrollView;
    this.tvBillCode = tvBillCode;
    this.tvExpressName = tvExpressName;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvShelf = tvShelf;
    this.tvShelfNumberLabel = tvShelfNumberLabel;
    this.tvVirtualDivider = tvVirtualDivider;
  }
}
