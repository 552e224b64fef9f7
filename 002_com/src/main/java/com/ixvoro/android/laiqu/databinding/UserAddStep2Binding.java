/*
 * Abstract binding base with three non-null view references, one View and two EditTexts. The
 * constructor stores them after initialising ViewDataBinding with the subclass's arguments.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UserAddStep2Binding extends ViewDataBinding {
  @NonNull
  public final View a;

  @NonNull
  public final EditText b;

  @NonNull
  public final EditText c;

  protected UserAddStep2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View a,
      EditText b,
      EditText c) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
  }
}
