package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAccountBindScanBinding extends ViewDataBinding {
  @NonNull
  public final View cameraPreview;

  protected ActivityAccountBindScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cameraPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPreview = cameraPreview;
  }
}
