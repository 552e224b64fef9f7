/*
 * Abstract base that exposes the footer TextView as the non-null final field tvFooter and passes
 * the remaining constructor arguments unchanged to ViewDataBinding.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NoMoreDataFooterViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFooter;

  protected NoMoreDataFooterViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFooter = tvFooter;
  }
}
