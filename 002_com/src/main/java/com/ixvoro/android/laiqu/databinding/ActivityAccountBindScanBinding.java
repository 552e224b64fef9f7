/*
 * Holds a final reference to the single ScanPreview in a layout. A subclass finds that view and
 * passes it in once, so callers use cameraPreview without an id lookup.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.bscan.core.scan.ScanPreview;

public abstract class ActivityAccountBindScanBinding extends ViewDataBinding {
  @NonNull
  public final ScanPreview cameraPreview;

  protected ActivityAccountBindScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScanPreview cameraPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPreview = cameraPreview;
  }
}
