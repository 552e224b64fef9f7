/*
 * Holds two RecyclerView references, loginDeviceList and validateDeviceList, as final fields. A
 * subclass locates them in the inflated view tree and passes them to the constructor, which stores
 * them after the base ViewDataBinding is built.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LoginDeviceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView loginDeviceList;

  @NonNull
  public final RecyclerView validateDeviceList;

  protected LoginDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView loginDeviceList,
      RecyclerView validateDeviceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginDeviceList = loginDeviceList;
    this.validateDeviceList = validateDeviceList;
  }
}
