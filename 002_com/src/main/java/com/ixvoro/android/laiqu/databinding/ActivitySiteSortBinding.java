/*
 * Holds a plain View and a SwipeMenuRecyclerView from one layout as public final fields. The
 * protected constructor sets both once, after ViewDataBinding receives the component, root and
 * field count.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public abstract class ActivitySiteSortBinding extends ViewDataBinding {
  @NonNull
  public final View a;

  @NonNull
  public final SwipeMenuRecyclerView c;

  /**
   * View arguments follow the base ones, in field order.
   */
  protected ActivitySiteSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View a,
      SwipeMenuRecyclerView c) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.c = c;
  }
}
