/*
 * Abstract binding exposing retryView as a plain View in a final field, set once from the
 * subclass's constructor argument.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ErrorViewBinding extends ViewDataBinding {
  @NonNull
  public final View retryView;

  protected ErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View retryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryView = retryView;
  }
}
