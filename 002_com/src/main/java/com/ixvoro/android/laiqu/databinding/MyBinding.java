/*
 * Stores thirty-six views of one layout in final public fields named by single letters, each
 * assigned once by the constructor after the base ViewDataBinding is built. Most are typed as
 * plain View. The rest carry the widget type named in the constructor's parameter list, so only
 * those expose widget methods without a cast.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Every field is marked NonNull and final, so subclasses must supply each one at construction.
 */
public abstract class MyBinding extends ViewDataBinding {
  @NonNull
  public final View A;

  @NonNull
  public final Toolbar B;

  @NonNull
  public final TextView D;

  @NonNull
  public final View E;

  @NonNull
  public final TextView F;

  @NonNull
  public final TextView G;

  @NonNull
  public final TextView H;

  @NonNull
  public final TextView I;

  @NonNull
  public final TextView J;

  @NonNull
  public final TextView K;

  @NonNull
  public final View L;

  @NonNull
  public final TextView M;

  @NonNull
  public final View O;

  @NonNull
  public final View Q;

  @NonNull
  public final View a;

  @NonNull
  public final View b;

  @NonNull
  public final View c;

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
  public final View l;

  @NonNull
  public final ImageView m;

  @NonNull
  public final View o;

  @NonNull
  public final View p;

  @NonNull
  public final View q;

  @NonNull
  public final View r;

  @NonNull
  public final View s;

  @NonNull
  public final View t;

  @NonNull
  public final View u;

  @NonNull
  public final View v;

  @NonNull
  public final View w;

  @NonNull
  public final View x;

  @NonNull
  public final View y;

  @NonNull
  public final ProgressBar z;

  /**
   * Parameters arrive in field declaration order, and MyBindingImpl passes bindings[1] through
   * bindings[36] in that same order. Inserting or reordering a parameter would shift later views
   * into the wrong fields or break a cast there.
   */
  protected MyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View A,
      Toolbar B,
      TextView D,
      View E,
      TextView F,
      TextView G,
      TextView H,
      TextView I,
      TextView J,
      TextView K,
      View L,
      TextView M,
      View O,
      View Q,
      View a,
      View b,
      View c,
      View d,
      View f,
      View g,
      View h,
      View i,
      View l,
      ImageView m,
      View o,
      View p,
      View q,
      View r,
      View s,
      View t,
      View u,
      View v,
      View w,
      View x,
      View y,
      ProgressBar z) {
    // Java requires the super call first, so the base binding already owns the root before any
    // field below is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.A = A;
    this.B = B;
    this.D = D;
    this.E = E;
    this.F = F;
    this.G = G;
    this.H = H;
    this.I = I;
    this.J = J;
    this.K = K;
    this.L = L;
    this.M = M;
    this.O = O;
    this.Q = Q;
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.l = l;
    this.m = m;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
    this.z = z;
  }
}
