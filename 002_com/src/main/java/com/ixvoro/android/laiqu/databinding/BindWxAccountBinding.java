/*
 * Holds the five views of a form with two text inputs, a button and two labels as final non-null
 * fields. The subclass constructor fills them once, after the base ViewDataBinding setup.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BindWxAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBind;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleHint;

  /**
   * Views arrive in the slot order the subclass reads from its bindings array; two EditText or two
   * TextView arguments swapped would still compile.
   */
  protected BindWxAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBind,
      EditText etPassword,
      EditText etUserName,
      TextView tvTitle,
      TextView tvTitleHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBind = btnBind;
    this.etPassword = etPassword;
    this.etUserName = etUserName;
    this.tvTitle = tvTitle;
    this.tvTitleHint = tvTitleHint;
  }
}
