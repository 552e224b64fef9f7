/*
 * Abstract binding for a layout that contains a RecyclerView and a SmartRefreshLayout; both are
 * stored once as non-null final fields.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentWaybillOperateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Both views are passed in by the subclass after it has cast them out of its binding array.
   */
  protected FragmentWaybillOperateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
