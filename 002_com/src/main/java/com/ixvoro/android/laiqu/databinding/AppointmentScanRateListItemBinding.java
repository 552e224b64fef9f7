/*
 * Base binding for a list row that holds three TextView references as public final fields, each
 * set once in the constructor.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AppointmentScanRateListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvStatus;

  /**
   * All three parameters are TextViews, so a wrong argument order compiles and binds the wrong
   * views.
   */
  protected AppointmentScanRateListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDate,
      TextView tvRate,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvRate = tvRate;
    this.tvStatus = tvStatus;
  }
}
