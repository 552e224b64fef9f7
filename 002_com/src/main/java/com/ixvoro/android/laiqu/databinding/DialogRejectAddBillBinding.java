/*
 * Abstract binding that holds six views of a dialog layout as public final fields: a bill-code
 * input, two buttons, two labels and a plain area view. A subclass finds the views and passes them
 * up through the constructor. The fields are fixed once assigned, so they stay tied to the views
 * found at construction.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRejectAddBillBinding extends ViewDataBinding {
  @NonNull
  public final EditText billCodeInput;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView expressLabel;

  @NonNull
  public final View reasonArea;

  @NonNull
  public final TextView reasonLabel;

  @NonNull
  public final Button submitButton;

  /**
   * The view arguments follow the same order as the fields, and the subclass must pass them in
   * exactly that order.
   */
  protected DialogRejectAddBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText billCodeInput,
      Button cancelButton,
      TextView expressLabel,
      View reasonArea,
      TextView reasonLabel,
      Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billCodeInput = billCodeInput;
    this.cancelButton = cancelButton;
    this.expressLabel = expressLabel;
    this.reasonArea = reasonArea;
    this.reasonLabel = reasonLabel;
    this.submitButton = submitButton;
  }
}
