/*
 * Keeps final references to a RecyclerView, a SmartRefreshLayout and four TextViews from one
 * layout. A subclass hands them in after finding them in the view tree. The field order matches
 * the constructor's parameter order, which the subclass must follow when passing its mapped slots.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityAppointmentSaveDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcyDetail;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvSaveFeeTotal;

  @NonNull
  public final TextView tvYesterdayFee;

  @NonNull
  public final TextView tvYesterdayNum;

  /**
   * Each field is assigned once here and is final, so a caller cannot swap in another view after
   * construction.
   */
  protected ActivityAppointmentSaveDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcyDetail,
      SmartRefreshLayout refreshLayout,
      TextView tvMonth,
      TextView tvSaveFeeTotal,
      TextView tvYesterdayFee,
      TextView tvYesterdayNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcyDetail = rcyDetail;
    this.refreshLayout = refreshLayout;
    this.tvMonth = tvMonth;
    this.tvSaveFeeTotal = tvSaveFeeTotal;
    this.tvYesterdayFee = tvYesterdayFee;
    this.tvYesterdayNum = tvYesterdayNum;
  }
}
