/*
 * Base binding type for the footer layout. It keeps the footer text view and the loading view as
 * final, non-null fields, which the subclass fills from its mapped view array.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FooterViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView footerText;

  @NonNull
  public final View loadingView;

  protected FooterViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView footerText,
      View loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerText = footerText;
    this.loadingView = loadingView;
  }
}
