/*
 * Base binding type exposing an operation record row's image, one plain View line and three
 * TextViews as final fields, set once by the constructor.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemOperateRecordDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOperate;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvTime;

  /**
   * Views come in the subclass's slot order 1 to 5; lineBottom is typed only as View.
   */
  protected ItemOperateRecordDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOperate,
      View lineBottom,
      TextView tvContent,
      TextView tvOperate,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOperate = ivOperate;
    this.lineBottom = lineBottom;
    this.tvContent = tvContent;
    this.tvOperate = tvOperate;
    this.tvTime = tvTime;
  }
}
