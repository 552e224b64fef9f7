/*
 * Abstract binding type exposing one ImageView, two plain Views and two TextViews of a layout as
 * public final fields, set once by the subclass constructor.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemServiceSiteChangeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView b;

  @NonNull
  public final View c;

  @NonNull
  public final View d;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView g;

  /**
   * Parameter order must match the subclass casts: the ImageView first, then the two Views, then
   * the two TextViews.
   */
  protected ItemServiceSiteChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView b,
      View c,
      View d,
      TextView f,
      TextView g) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.c = c;
    this.d = d;
    this.f = f;
    this.g = g;
  }
}
