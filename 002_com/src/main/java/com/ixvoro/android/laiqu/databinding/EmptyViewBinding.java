/*
 * Abstract binding that exposes one included footer binding, vFooter. The field is final, so the
 * subclass must supply it at construction and cannot swap it later.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final NoMoreDataFooterViewBinding vFooter;

  protected EmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoMoreDataFooterViewBinding vFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vFooter = vFooter;
  }
}
