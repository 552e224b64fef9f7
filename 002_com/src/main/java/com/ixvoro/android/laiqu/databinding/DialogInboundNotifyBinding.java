/*
 * Abstract binding for the inbound-notify dialog that holds direct, final references to a button,
 * two text views and the binding of an included template layout. The subclass resolves these from
 * the inflated view tree and passes them in through the constructor.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogInboundNotifyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSure;

  /**
   * A nested binding object rather than a view, so the included template's own views are reached
   * through it.
   */
  @NonNull
  public final ViewTemplateBinding layoutTemplate;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNotifyType;

  /**
   * Because the fields are final, this constructor is the only place they are assigned.
   */
  protected DialogInboundNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSure,
      ViewTemplateBinding layoutTemplate,
      TextView tvContent,
      TextView tvNotifyType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.layoutTemplate = layoutTemplate;
    this.tvContent = tvContent;
    this.tvNotifyType = tvNotifyType;
  }
}
