/*
 * Abstract binding that exposes nine views of a list-management layout as final public fields: two
 * Buttons, a FlexboxLayout, two LinearLayouts, a BestRecyclerView, a SmartRefreshLayout and two
 * TextViews. The protected constructor stores each view passed in by the concrete subclass, so
 * callers reach them directly. It declares no variables and no observable state.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.flexbox.FlexboxLayout;
import com.ixvoro.android.laiqu.widget.recycler.BestRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class WaybillManageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOK;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final FlexboxLayout flexExpress;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llToolbar;

  /**
   * Typed as the app's own BestRecyclerView rather than a platform list, so callers can use that
   * class's methods without a cast.
   */
  @NonNull
  public final BestRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvTotal;

  /**
   * Parameters follow field declaration order, while the subclass finds views in a different slot
   * order. The subclass must translate between the two, because several parameters share a type
   * and a swap would still compile.
   */
  protected WaybillManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOK,
      Button btnReset,
      FlexboxLayout flexExpress,
      LinearLayout llFilter,
      LinearLayout llToolbar,
      BestRecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout,
      TextView tvFilter,
      TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOK = btnOK;
    this.btnReset = btnReset;
    this.flexExpress = flexExpress;
    this.llFilter = llFilter;
    this.llToolbar = llToolbar;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvFilter = tvFilter;
    this.tvTotal = tvTotal;
  }
}
