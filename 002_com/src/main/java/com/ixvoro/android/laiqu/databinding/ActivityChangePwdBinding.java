/*
 * Holds final references to seven views of one layout: two EditTexts, two ImageViews and three
 * TextViews. A subclass finds the views and passes them in constructor order, so callers use these
 * fields directly rather than searching by id.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChangePwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etSurePwd;

  @NonNull
  public final ImageView ivEyes;

  @NonNull
  public final ImageView ivSureEyes;

  @NonNull
  public final TextView tvChangePwdTips;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTips;

  /**
   * Arguments are stored in the order received. A subclass that passes its slots in a different
   * order would put views into the wrong fields without any error, as long as the types still
   * match.
   */
  protected ActivityChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPwd,
      EditText etSurePwd,
      ImageView ivEyes,
      ImageView ivSureEyes,
      TextView tvChangePwdTips,
      TextView tvNext,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPwd = etPwd;
    this.etSurePwd = etSurePwd;
    this.ivEyes = ivEyes;
    this.ivSureEyes = ivSureEyes;
    this.tvChangePwdTips = tvChangePwdTips;
    this.tvNext = tvNext;
    this.tvTips = tvTips;
  }
}
