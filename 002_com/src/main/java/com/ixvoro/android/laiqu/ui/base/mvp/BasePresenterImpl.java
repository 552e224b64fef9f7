/*
 * Adds nothing to BasePresenter; its constructor only passes the view on.
 */
package com.ixvoro.android.laiqu.ui.base.mvp;

import com.ixvoro.android.laiqu.ui.base.BasePresenter;

public class BasePresenterImpl<V> extends BasePresenter<V> {

    public BasePresenterImpl(V view) {
        super(view);
    }
}
