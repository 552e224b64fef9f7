/*
 * Abstract binding that holds final references to one submit button and five image views of a
 * single layout. A subclass finds those views and passes them through the constructor, which
 * stores each in a public field so screens can use them without further view lookups.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRealNameBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivIdBack;

  @NonNull
  public final ImageView ivIdFront;

  @NonNull
  public final ImageView ivIdWithUser;

  @NonNull
  public final ImageView ivSiteIndoor;

  @NonNull
  public final ImageView ivSiteOutdoor;

  protected ActivityRealNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit,
      ImageView ivIdBack,
      ImageView ivIdFront,
      ImageView ivIdWithUser,
      ImageView ivSiteIndoor,
      ImageView ivSiteOutdoor) {
    // The superclass is set up first with the binding component, root and observed-field count;
    // only then are the view references assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.ivIdBack = ivIdBack;
    this.ivIdFront = ivIdFront;
    this.ivIdWithUser = ivIdWithUser;
    this.ivSiteIndoor = ivSiteIndoor;
    this.ivSiteOutdoor = ivSiteOutdoor;
  }
}
