/*
 * Holds typed references to seventeen views of one layout: one ImageView, five plain Views and
 * eleven TextViews. The protected constructor assigns each of them once, and they are exposed as
 * public final fields. The binding component, root view and count of observed local fields go
 * straight to ViewDataBinding. A concrete subclass supplies the views after finding them in the
 * inflated hierarchy.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRechargeHistoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView a;

  @NonNull
  public final View d;

  @NonNull
  public final View f;

  @NonNull
  public final View g;

  @NonNull
  public final View h;

  @NonNull
  public final View i;

  @NonNull
  public final TextView j;

  @NonNull
  public final TextView k;

  @NonNull
  public final TextView l;

  @NonNull
  public final TextView m;

  @NonNull
  public final TextView n;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView p;

  @NonNull
  public final TextView q;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView t;

  /**
   * The views follow the base arguments in the same order as the fields, so a subclass must pass
   * them by position. Swapping two TextView arguments would still compile but would assign the
   * wrong views.
   */
  protected ActivityRechargeHistoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView a,
      View d,
      View f,
      View g,
      View h,
      View i,
      TextView j,
      TextView k,
      TextView l,
      TextView m,
      TextView n,
      TextView o,
      TextView p,
      TextView q,
      TextView r,
      TextView s,
      TextView t) {
    // The superclass must be set up before the fields are assigned, because Java requires super to
    // run first in a constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.d = d;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
  }
}
