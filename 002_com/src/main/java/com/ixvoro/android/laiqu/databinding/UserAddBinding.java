/*
 * Abstract binding base holding five non-null view references: a LinearLayout, two plain Views and
 * two TextViews. The constructor assigns them once, after ViewDataBinding is initialised, and the
 * subclass supplies them already cast.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UserAddBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout a;

  @NonNull
  public final View b;

  @NonNull
  public final View c;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  protected UserAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout a,
      View b,
      View c,
      TextView d,
      TextView e) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
  }
}
