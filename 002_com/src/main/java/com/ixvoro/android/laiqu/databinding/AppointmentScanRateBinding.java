/*
 * Base binding for a screen layout that exposes ten view references as public final fields: two
 * buttons, a bottom LinearLayout, a RecyclerView and six TextViews. The constructor assigns each
 * field exactly once after ViewDataBinding setup, so callers read them directly and never reassign
 * them.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AppointmentScanRateBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOrderQrCode;

  @NonNull
  public final Button btnSaveFee;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvDays30Rate;

  @NonNull
  public final TextView tvDays7Rate;

  @NonNull
  public final TextView tvPassDesc;

  @NonNull
  public final TextView tvTodayRate;

  @NonNull
  public final TextView tvTotalSaveFee;

  /**
   * Parameter order is a contract with the subclass, which passes views from fixed slots in this
   * order; swapping two TextView parameters would compile and attach the wrong views.
   */
  protected AppointmentScanRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOrderQrCode,
      Button btnSaveFee,
      LinearLayout layoutBottom,
      RecyclerView recyclerView,
      TextView tvDateTitle,
      TextView tvDays30Rate,
      TextView tvDays7Rate,
      TextView tvPassDesc,
      TextView tvTodayRate,
      TextView tvTotalSaveFee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOrderQrCode = btnOrderQrCode;
    this.btnSaveFee = btnSaveFee;
    this.layoutBottom = layoutBottom;
    this.recyclerView = recyclerView;
    this.tvDateTitle = tvDateTitle;
    this.tvDays30Rate = tvDays30Rate;
    this.tvDays7Rate = tvDays7Rate;
    this.tvPassDesc = tvPassDesc;
    this.tvTodayRate = tvTodayRate;
    this.tvTotalSaveFee = tvTotalSaveFee;
  }
}
