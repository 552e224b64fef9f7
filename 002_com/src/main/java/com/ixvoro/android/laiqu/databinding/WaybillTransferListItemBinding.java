/*
 * Gives typed, direct access to the thirteen views of one list-item layout: a card, a flexbox, two
 * images, a linear layout, a relative layout and seven texts. A subclass finds these views in the
 * inflated layout and passes them to the constructor, which stores each in a final field. Nothing
 * here binds data to them.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.google.android.flexbox.FlexboxLayout;

public abstract class WaybillTransferListItemBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once by the constructor, so it never changes for the life of
   * the binding.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final ImageView ivExpLogo;

  @NonNull
  public final ImageView ivRadio;

  @NonNull
  public final LinearLayout llFail;

  @NonNull
  public final RelativeLayout ralTop;

  @NonNull
  public final TextView tvBillCode;

  @NonNull
  public final TextView tvFailHint;

  @NonNull
  public final TextView tvGoodsNumber;

  @NonNull
  public final TextView tvNewGoodsNumber;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvReceiverPhone;

  @NonNull
  public final TextView tvStatus;

  /**
   * Parameters follow the fields' alphabetical order; seven of them are TextViews, so passing two
   * of those in swapped order still compiles and silently binds the wrong view.
   */
  protected WaybillTransferListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView,
      FlexboxLayout flexbox,
      ImageView ivExpLogo,
      ImageView ivRadio,
      LinearLayout llFail,
      RelativeLayout ralTop,
      TextView tvBillCode,
      TextView tvFailHint,
      TextView tvGoodsNumber,
      TextView tvNewGoodsNumber,
      TextView tvReceiverName,
      TextView tvReceiverPhone,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.flexbox = flexbox;
    this.ivExpLogo = ivExpLogo;
    this.ivRadio = ivRadio;
    this.llFail = llFail;
    this.ralTop = ralTop;
    this.tvBillCode = tvBillCode;
    this.tvFailHint = tvFailHint;
    this.tvGoodsNumber = tvGoodsNumber;
    this.tvNewGoodsNumber = tvNewGoodsNumber;
    this.tvReceiverName = tvReceiverName;
    this.tvReceiverPhone = tvReceiverPhone;
    this.tvStatus = tvStatus;
  }
}
