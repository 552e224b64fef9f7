/*
 * Exposes three views of one layout as public final fields: an SmsEditText named etSms and two
 * TextViews, tvPhone and tvSend. The protected constructor forwards the base arguments to
 * ViewDataBinding and assigns each view once.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import com.ixvoro.android.laiqu.widget.SmsEditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySendSmsBinding extends ViewDataBinding {
  @NonNull
  public final SmsEditText etSms;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSend;

  /**
   * The views must be passed in field order, after the three superclass arguments.
   */
  protected ActivitySendSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmsEditText etSms,
      TextView tvPhone,
      TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSms = etSms;
    this.tvPhone = tvPhone;
    this.tvSend = tvSend;
  }
}
