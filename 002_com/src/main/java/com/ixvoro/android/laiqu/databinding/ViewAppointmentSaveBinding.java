/*
 * Holds final references to eight child views of one layout: an ImageView, a TextSwitcher and six
 * TextViews. The concrete subclass finds and casts them, then passes them once through the
 * constructor. The fields never change afterwards, and no data is bound here.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewAppointmentSaveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextSwitcher textSwitcher;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvSaveCount;

  @NonNull
  public final TextView tvSaveMax;

  @NonNull
  public final TextView tvSaveMoney;

  @NonNull
  public final TextView tvSaveTotal;

  /**
   * Parameter order must match the casts of slots 1 to 8 in ViewAppointmentSaveBindingImpl;
   * swapping tvSaveMax and tvSaveMoney would still compile but assign each to the other's field.
   */
  protected ViewAppointmentSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      TextSwitcher textSwitcher,
      TextView tvGet,
      TextView tvHelp,
      TextView tvSaveCount,
      TextView tvSaveMax,
      TextView tvSaveMoney,
      TextView tvSaveTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.textSwitcher = textSwitcher;
    this.tvGet = tvGet;
    this.tvHelp = tvHelp;
    this.tvSaveCount = tvSaveCount;
    this.tvSaveMax = tvSaveMax;
    this.tvSaveMoney = tvSaveMoney;
    this.tvSaveTotal = tvSaveTotal;
  }
}
