/*
 * Base binding type that exposes the layout's ViewPager as a final, non-null field. The subclass
 * supplies it from the view array mapped out of the root.
 */
package com.ixvoro.android.laiqu.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class FragmentContainerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  protected FragmentContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }
}
