/*
 * Abstract binding that keeps final references to four text views of one layout, which the
 * subclass finds and passes in so callers can set their text directly.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRealNameDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvUserStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvIdNumber;

  @NonNull
  public final TextView tvSiteStatus;

  protected ActivityRealNameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvUserStatus,
      TextView tvName,
      TextView tvIdNumber,
      TextView tvSiteStatus) {
    // Superclass setup runs first; the four text views are then stored once and cannot be
    // reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvUserStatus = tvUserStatus;
    this.tvName = tvName;
    this.tvIdNumber = tvIdNumber;
    this.tvSiteStatus = tvSiteStatus;
  }
}
