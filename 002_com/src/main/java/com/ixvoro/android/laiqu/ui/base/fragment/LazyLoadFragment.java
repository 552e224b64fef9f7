/*
 * Defers loading until the page is both resumed and not hidden, and tracks this with loaded.
 * onResume and onHiddenChanged both lead to onShown, which picks lazyInit or refreshData. The
 * saved state from view creation is kept for the later lazyInit.
 */
package com.ixvoro.android.laiqu.ui.base.fragment;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

/**
 * A tab page: lazyInit runs the first time the page is shown, refreshData each time after that.
 */
public abstract class LazyLoadFragment<B extends ViewDataBinding> extends BaseFragment<B> {
    private boolean loaded;
    private Bundle savedInstanceState;

    @Override
    protected void initView(B binding, Bundle savedInstanceState) {
        // Reset on each view creation, so a recreated view gets lazyInit again rather than
        // refreshData.
        loaded = false;
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        // E.g. the first resume while visible runs lazyInit; hiding then showing again, or
        // resuming after another screen, runs refreshData.
        if (!isHidden()) {
            onShown();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onShown();
        }
    }

    private void onShown() {
        if (!loaded) {
            loaded = true;
            lazyInit(binding, savedInstanceState);
        } else {
            refreshData();
        }
    }

    public abstract void lazyInit(B binding, Bundle savedInstanceState);

    public abstract void refreshData();
}
