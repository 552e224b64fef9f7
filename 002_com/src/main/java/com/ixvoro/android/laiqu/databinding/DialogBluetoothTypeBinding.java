/*
 * Abstract base for a layout binding that exposes two CheckBox views; the concrete subclass finds
 * them and passes them to this constructor.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBluetoothTypeBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor, so each field keeps the CheckBox it was given for the
   * binding's lifetime.
   */
  @NonNull
  public final CheckBox printerCheckBox;

  @NonNull
  public final CheckBox sgCheckBox;

  protected DialogBluetoothTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox printerCheckBox,
      CheckBox sgCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.printerCheckBox = printerCheckBox;
    this.sgCheckBox = sgCheckBox;
  }
}
