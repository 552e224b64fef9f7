/*
 * Abstract binding exposing one TextView, tvMessage, held in a final field that the subclass must
 * pass in when it calls this constructor.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyViewSadBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  protected EmptyViewSadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
  }
}
