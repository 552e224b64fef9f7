/*
 * Base binding type exposing a logistics row's status image, two plain line views and three
 * TextViews as final fields, assigned once in the constructor from views the subclass looks up.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLogisticsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView tvAcceptTime;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvScanType;

  /**
   * lineBottom and lineTop are typed only as View, so any view class under those ids fits;
   * arguments follow slot order 1 to 6.
   */
  protected ItemLogisticsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStatus,
      View lineBottom,
      View lineTop,
      TextView tvAcceptTime,
      TextView tvRemark,
      TextView tvScanType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStatus = ivStatus;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.tvAcceptTime = tvAcceptTime;
    this.tvRemark = tvRemark;
    this.tvScanType = tvScanType;
  }
}
