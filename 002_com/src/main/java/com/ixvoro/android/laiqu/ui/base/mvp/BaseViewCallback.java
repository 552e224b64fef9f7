/*
 * Presenter contract that adds onUnimplemented, taking two strings, to the lifecycle calls.
 */
package com.ixvoro.android.laiqu.ui.base.mvp;

import com.ixvoro.android.laiqu.ui.base.BasePresenter2;

public interface BaseViewCallback extends BasePresenter2 {

    void onUnimplemented(String userName, String code);
}
