/*
 * Declares the abstract binding for a layout with six child views, held as public final fields of
 * types View, EditText and TextView. The constructor passes the shared arguments to
 * ViewDataBinding and stores each view, so the references stay fixed for the binding's lifetime.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SmsVerifyBinding extends ViewDataBinding {
  @NonNull
  public final View a;

  @NonNull
  public final EditText b;

  @NonNull
  public final EditText c;

  @NonNull
  public final View d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  protected SmsVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View a,
      EditText b,
      EditText c,
      View d,
      TextView e,
      TextView f) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
  }
}
