/*
 * Holds final references to 33 child views of one layout, typed as Button, EditText, ImageView,
 * LinearLayout, RadioButton, TextView, one ViewStubProxy and one plain View, so callers use fields
 * instead of looking views up by id. The concrete subclass finds these views, casts them and
 * passes them all in one constructor call. The fields are assigned once there and never change.
 * The ViewStubProxy stands in for a stub whose content appears only after inflation.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

/**
 * Subclasses supply every view; nothing here reads or binds data, so the class only holds view
 * references on top of ViewDataBinding.
 */
public abstract class ViewAddReceiverBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSwitchMode;

  @NonNull
  public final Button btnVoice;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPhonePrefix;

  @NonNull
  public final EditText etPhoneSuffix;

  @NonNull
  public final EditText etReceiverName;

  @NonNull
  public final EditText etVirtualPrefix;

  @NonNull
  public final EditText etVirtualSuffix;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final ImageView ivClearPhonePrefix;

  @NonNull
  public final ImageView ivClearPhoneSuffix;

  @NonNull
  public final ImageView ivClearVirtualPrefix;

  @NonNull
  public final ImageView ivClearVirtualSuffix;

  @NonNull
  public final ImageView ivOcrPhone;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final LinearLayout layoutLast4Input;

  @NonNull
  public final LinearLayout layoutNormalInput;

  @NonNull
  public final LinearLayout layoutPhoneAnchor;

  @NonNull
  public final LinearLayout layoutVirtualNumber;

  @NonNull
  public final RadioButton rbSaveOff;

  @NonNull
  public final RadioButton rbSaveOn;

  /**
   * Wraps a ViewStub rather than a finished view: the inflated content and any binding for it
   * exist only after the stub is inflated, so callers should reach them through this proxy instead
   * of keeping a view reference.
   */
  @NonNull
  public final ViewStubProxy stubPhoneModify;

  @NonNull
  public final TextView tvBillCode;

  @NonNull
  public final TextView tvExpress;

  @NonNull
  public final TextView tvModifyConfirm;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvRecognizing;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVirtualLabel;

  /**
   * Typed as plain View, so whatever view class the layout places in this slot passes the cast.
   */
  @NonNull
  public final View volumeView;

  /**
   * Parameter order must match the argument order in ViewAddReceiverBindingImpl, where each value
   * is the cast entry of one binding slot. Swapping two same-typed parameters, such as
   * etPhonePrefix and etPhoneSuffix, would still compile but would silently exchange the two
   * fields.
   */
  protected ViewAddReceiverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel,
      Button btnConfirm,
      Button btnSave,
      Button btnSwitchMode,
      Button btnVoice,
      EditText etPhone,
      EditText etPhonePrefix,
      EditText etPhoneSuffix,
      EditText etReceiverName,
      EditText etVirtualPrefix,
      EditText etVirtualSuffix,
      ImageView ivClearPhone,
      ImageView ivClearPhonePrefix,
      ImageView ivClearPhoneSuffix,
      ImageView ivClearVirtualPrefix,
      ImageView ivClearVirtualSuffix,
      ImageView ivOcrPhone,
      LinearLayout layoutInput,
      LinearLayout layoutLast4Input,
      LinearLayout layoutNormalInput,
      LinearLayout layoutPhoneAnchor,
      LinearLayout layoutVirtualNumber,
      RadioButton rbSaveOff,
      RadioButton rbSaveOn,
      ViewStubProxy stubPhoneModify,
      TextView tvBillCode,
      TextView tvExpress,
      TextView tvModifyConfirm,
      TextView tvPhoneLabel,
      TextView tvRecognizing,
      TextView tvTitle,
      TextView tvVirtualLabel,
      View volumeView) {
    // The subclass passes 0 here, so no observable fields are tracked by this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnSave = btnSave;
    this.btnSwitchMode = btnSwitchMode;
    this.btnVoice = btnVoice;
    this.etPhone = etPhone;
    this.etPhonePrefix = etPhonePrefix;
    this.etPhoneSuffix = etPhoneSuffix;
    this.etReceiverName = etReceiverName;
    this.etVirtualPrefix = etVirtualPrefix;
    this.etVirtualSuffix = etVirtualSuffix;
    this.ivClearPhone = ivClearPhone;
    this.ivClearPhonePrefix = ivClearPhonePrefix;
    this.ivClearPhoneSuffix = ivClearPhoneSuffix;
    this.ivClearVirtualPrefix = ivClearVirtualPrefix;
    this.ivClearVirtualSuffix = ivClearVirtualSuffix;
    this.ivOcrPhone = ivOcrPhone;
    this.layoutInput = layoutInput;
    this.layoutLast4Input = layoutLast4Input;
    this.layoutNormalInput = layoutNormalInput;
    this.layoutPhoneAnchor = layoutPhoneAnchor;
    this.layoutVirtualNumber = layoutVirtualNumber;
    this.rbSaveOff = rbSaveOff;
    this.rbSaveOn = rbSaveOn;
    this.stubPhoneModify = stubPhoneModify;
    this.tvBillCode = tvBillCode;
    this.tvExpress = tvExpress;
    this.tvModifyConfirm = tvModifyConfirm;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvRecognizing = tvRecognizing;
    this.tvTitle = tvTitle;
    this.tvVirtualLabel = tvVirtualLabel;
    this.volumeView = volumeView;
  }
}
