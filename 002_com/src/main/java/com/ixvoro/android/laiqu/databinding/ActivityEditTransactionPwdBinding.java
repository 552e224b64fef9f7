/*
 * Holds final references to an SmsEditText and a TextView from one layout. A subclass locates both
 * views and passes them in through the constructor, so callers reach them as etPwd and tvForgetPwd
 * without an id lookup.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import com.ixvoro.android.laiqu.widget.SmsEditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityEditTransactionPwdBinding extends ViewDataBinding {
  @NonNull
  public final SmsEditText etPwd;

  @NonNull
  public final TextView tvForgetPwd;

  /**
   * Both views are stored once and the fields are final, so they stay fixed for the binding's
   * lifetime.
   */
  protected ActivityEditTransactionPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmsEditText etPwd,
      TextView tvForgetPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPwd = etPwd;
    this.tvForgetPwd = tvForgetPwd;
  }
}
