/*
 * Holds four TextViews of one list item as final fields, filled once by the constructor after the
 * base ViewDataBinding is set up.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LoginDeviceListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView deviceInfoText;

  @NonNull
  public final TextView deviceNameText;

  @NonNull
  public final TextView lastLoginText;

  /**
   * Arguments are matched by position and all four share one type, so a swapped pair would compile
   * but fill the wrong fields.
   */
  protected LoginDeviceListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deleteText,
      TextView deviceInfoText,
      TextView deviceNameText,
      TextView lastLoginText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteText = deleteText;
    this.deviceInfoText = deviceInfoText;
    this.deviceNameText = deviceNameText;
    this.lastLoginText = lastLoginText;
  }
}
