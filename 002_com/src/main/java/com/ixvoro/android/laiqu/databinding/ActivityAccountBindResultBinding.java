/*
 * Holds final, typed references to six views of one layout, four TextViews and two Buttons. A
 * subclass locates the views in the view tree and passes them through the protected constructor,
 * so callers reach them through these fields instead of looking them up by id.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAccountBindResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView bindOthersTip;

  @NonNull
  public final Button btnBindOthers;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final TextView tvEmployeeCode;

  @NonNull
  public final TextView tvEmployeeName;

  @NonNull
  public final TextView tvSiteCode;

  /**
   * The local field count goes to ViewDataBinding unchanged. Each view argument is stored exactly
   * once, so the fields never point elsewhere after construction; showing a different view means
   * building a new binding.
   */
  protected ActivityAccountBindResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bindOthersTip,
      Button btnBindOthers,
      Button btnDone,
      TextView tvEmployeeCode,
      TextView tvEmployeeName,
      TextView tvSiteCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindOthersTip = bindOthersTip;
    this.btnBindOthers = btnBindOthers;
    this.btnDone = btnDone;
    this.tvEmployeeCode = tvEmployeeCode;
    this.tvEmployeeName = tvEmployeeName;
    this.tvSiteCode = tvSiteCode;
  }
}
