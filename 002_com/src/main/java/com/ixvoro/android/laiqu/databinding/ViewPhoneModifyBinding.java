/*
 * Base binding for a layout of eleven EditText fields and one ImageView. The constructor passes
 * component, root and observed-field count to ViewDataBinding, then stores each view in a public
 * final field.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewPhoneModifyBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone1;

  @NonNull
  public final EditText etPhone10;

  @NonNull
  public final EditText etPhone11;

  @NonNull
  public final EditText etPhone2;

  @NonNull
  public final EditText etPhone3;

  @NonNull
  public final EditText etPhone4;

  @NonNull
  public final EditText etPhone5;

  @NonNull
  public final EditText etPhone6;

  @NonNull
  public final EditText etPhone7;

  @NonNull
  public final EditText etPhone8;

  @NonNull
  public final EditText etPhone9;

  @NonNull
  public final ImageView ivPhone;

  /**
   * Parameters follow that textual order, not the numeric one; a view meant for etPhone2 passed
   * second would land in etPhone10.
   */
  protected ViewPhoneModifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone1,
      EditText etPhone10,
      EditText etPhone11,
      EditText etPhone2,
      EditText etPhone3,
      EditText etPhone4,
      EditText etPhone5,
      EditText etPhone6,
      EditText etPhone7,
      EditText etPhone8,
      EditText etPhone9,
      ImageView ivPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone1 = etPhone1;
    this.etPhone10 = etPhone10;
    this.etPhone11 = etPhone11;
    this.etPhone2 = etPhone2;
    this.etPhone3 = etPhone3;
    this.etPhone4 = etPhone4;
    this.etPhone5 = etPhone5;
    this.etPhone6 = etPhone6;
    this.etPhone7 = etPhone7;
    this.etPhone8 = etPhone8;
    this.etPhone9 = etPhone9;
    this.ivPhone = ivPhone;
  }
}
