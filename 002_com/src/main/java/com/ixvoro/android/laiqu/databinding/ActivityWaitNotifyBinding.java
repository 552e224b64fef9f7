/*
 * Abstract binding base without declared views, whose constructor simply delegates to
 * ViewDataBinding.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWaitNotifyBinding extends ViewDataBinding {
  protected ActivityWaitNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
