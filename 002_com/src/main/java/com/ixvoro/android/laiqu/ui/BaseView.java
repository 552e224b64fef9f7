/*
 * Lets one lifecycle handler drive any screen through a fixed set of calls. Only the five abstract
 * methods must be implemented. initPresenter, initView and initData default to doing nothing, and
 * getStatusBarModel defaults to a plain model.
 */
package com.ixvoro.android.laiqu.ui;

import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.laiqu.model.view.StatusBarModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A screen that ActivityLifecycleHandler sets up: it inflates getLayoutId through data binding,
 * hands the binding to setBinding, applies the status bar and the toolbar titled getPageTitle
 * ("page::title" or one name for both), then calls initPresenter, initView and initData. On
 * destroy the presenter's onDestroy runs and getDisposables is disposed.
 */
public interface BaseView<T extends ViewDataBinding> {

    String getPageTitle();

    int getLayoutId();

    void setBinding(T binding);

    BasePresenter2 getPresenter();

    CompositeDisposable getDisposables();

    default void initPresenter() {
    }

    /**
     * A new default model is built on every call, so no two callers share one instance.
     */
    default StatusBarModel getStatusBarModel() {
        return new StatusBarModel();
    }

    default void initView() {
    }

    default void initData() {
    }
}
