/*
 * Abstract binding that exposes twenty-four child views of an edit layout as final, non-null
 * public fields: two Buttons, seven EditTexts, three ImageViews, six LinearLayouts and six
 * TextViews. The protected constructor receives every view already found by the concrete subclass
 * and stores each in its matching field. Callers therefore reach widgets directly instead of
 * looking them up by id. It holds no variables or observable state; all rebinding logic lives in
 * the subclass.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WaybillDetailEditBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etReceiverName;

  @NonNull
  public final EditText etReceiverPhone;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etShelfNum;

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
  public final ImageView ivClearVirtual;

  @NonNull
  public final LinearLayout llReceiverInfo;

  @NonNull
  public final LinearLayout llShelfInfo;

  @NonNull
  public final LinearLayout llVirtual;

  @NonNull
  public final LinearLayout llVirtualPrefix;

  @NonNull
  public final LinearLayout llVirtualSingle;

  @NonNull
  public final LinearLayout llVirtualSuffix;

  @NonNull
  public final TextView tvBillCode;

  @NonNull
  public final TextView tvExpressName;

  @NonNull
  public final TextView tvReceiverPhoneLabel;

  @NonNull
  public final TextView tvShelfName;

  @NonNull
  public final TextView tvShelfNumLabel;

  @NonNull
  public final TextView tvVirtualDivider;

  /**
   * Parameters follow the field declaration order, and a subclass must pass views in exactly this
   * order. Swapping two of the same type, such as etVirtualPrefix and etVirtualSuffix, would still
   * compile but wire the wrong widget to each field.
   */
  protected WaybillDetailEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack,
      Button btnSave,
      EditText etReceiverName,
      EditText etReceiverPhone,
      EditText etRemark,
      EditText etShelfNum,
      EditText etVirtualNumber,
      EditText etVirtualPrefix,
      EditText etVirtualSuffix,
      ImageView ivClearPrefix,
      ImageView ivClearSuffix,
      ImageView ivClearVirtual,
      LinearLayout llReceiverInfo,
      LinearLayout llShelfInfo,
      LinearLayout llVirtual,
      LinearLayout llVirtualPrefix,
      LinearLayout llVirtualSingle,
      LinearLayout llVirtualSuffix,
      TextView tvBillCode,
      TextView tvExpressName,
      TextView tvReceiverPhoneLabel,
      TextView tvShelfName,
      TextView tvShelfNumLabel,
      TextView tvVirtualDivider) {
    // The base constructor must run first, before any view field is stored, so nothing in
    // ViewDataBinding's own setup can read these fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.etReceiverName = etReceiverName;
    this.etReceiverPhone = etReceiverPhone;
    this.etRemark = etRemark;
    this.etShelfNum = etShelfNum;
    this.etVirtualNumber = etVirtualNumber;
    this.etVirtualPrefix = etVirtualPrefix;
    this.etVirtualSuffix = etVirtualSuffix;
    this.ivClearPrefix = ivClearPrefix;
    this.ivClearSuffix = ivClearSuffix;
    this.ivClearVirtual = ivClearVirtual;
    this.llReceiverInfo = llReceiverInfo;
    this.llShelfInfo = llShelfInfo;
    this.llVirtual = llVirtual;
    this.llVirtualPrefix = llVirtualPrefix;
    this.llVirtualSingle = llVirtualSingle;
    this.llVirtualSuffix = llVirtualSuffix;
    this.tvBillCode = tvBillCode;
    this.tvExpressName = tvExpressName;
    this.tvReceiverPhoneLabel = tvReceiverPhoneLabel;
    this.tvShelfName = tvShelfName;
    this.tvShelfNumLabel = tvShelfNumLabel;
    this.tvVirtualDivider = tvVirtualDivider;
  }
}
