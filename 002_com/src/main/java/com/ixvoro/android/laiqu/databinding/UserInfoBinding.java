/*
 * Abstract binding base holding twelve non-null view references, fields a to l. Six are plain
 * Views (a, b, c, f, h, j) and six are TextViews (d, e, g, i, k, l). The constructor assigns them
 * once, after ViewDataBinding is initialised. Its parameter order must stay aligned with the
 * subclass's cast order.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UserInfoBinding extends ViewDataBinding {
  @NonNull
  public final View a;

  @NonNull
  public final View b;

  @NonNull
  public final View c;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final View f;

  @NonNull
  public final TextView g;

  @NonNull
  public final View h;

  @NonNull
  public final TextView i;

  @NonNull
  public final View j;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView l;

  protected UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View a,
      View b,
      View c,
      TextView d,
      TextView e,
      View f,
      TextView g,
      View h,
      TextView i,
      View j,
      TextView k,
      TextView l) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
  }
}
