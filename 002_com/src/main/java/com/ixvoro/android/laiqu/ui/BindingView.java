package com.ixvoro.android.laiqu.ui;

import androidx.databinding.ViewDataBinding;

/**
 * A data-binding screen driven by ActivityLifecycleHandler, as BaseView.
 */
public interface BindingView<T extends ViewDataBinding> extends BaseView<T> {
}
