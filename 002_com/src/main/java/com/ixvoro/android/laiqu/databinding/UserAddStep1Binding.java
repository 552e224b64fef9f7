/*
 * Abstract binding base that keeps six non-null view references: two Views, three EditTexts and
 * one TextView, all set once by the constructor. The field letters jump from e to i. The
 * constructor's parameter order must match the order in which the subclass casts its slots.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UserAddStep1Binding extends ViewDataBinding {
  @NonNull
  public final View a;

  @NonNull
  public final View b;

  @NonNull
  public final EditText c;

  @NonNull
  public final EditText d;

  @NonNull
  public final EditText e;

  @NonNull
  public final TextView i;

  protected UserAddStep1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View a,
      View b,
      EditText c,
      EditText d,
      EditText e,
      TextView i) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.i = i;
  }
}
