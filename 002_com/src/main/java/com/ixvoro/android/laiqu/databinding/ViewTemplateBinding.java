/*
 * Abstract base binding for a layout with a play icon, a record row, a seek bar, a tab layout and
 * five text views. It exposes each of these nine views as a public final field. The protected
 * constructor stores them exactly as the subclass passes them, after the super call has registered
 * the root.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;

public abstract class ViewTemplateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTemplateName;

  /**
   * The subclass supplies the nine views in this parameter order from binding slots 1 to 9, so
   * reordering the parameters means reordering the casts that feed them.
   */
  protected ViewTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlay,
      LinearLayout llRecord,
      SeekBar sbProgress,
      TabLayout tabLayout,
      TextView tvChoose,
      TextView tvCurrentTime,
      TextView tvDuration,
      TextView tvMessage,
      TextView tvTemplateName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.llRecord = llRecord;
    this.sbProgress = sbProgress;
    this.tabLayout = tabLayout;
    this.tvChoose = tvChoose;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDuration = tvDuration;
    this.tvMessage = tvMessage;
    this.tvTemplateName = tvTemplateName;
  }
}
