/*
 * The binding field is assigned in onCreateView before initView runs, and the returned root
 * becomes the fragment's view.
 */
package com.ixvoro.android.laiqu.ui.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Inflates getLayoutId through data binding and hands the binding to initView.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {
    protected B binding;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initView(binding, savedInstanceState);
        return binding.getRoot();
    }

    /**
     * Does nothing by default; the parameter and the binding field are the same object here.
     */
    protected void initView(B binding, Bundle savedInstanceState) {
    }
}
