/*
 * Presenter with no contract; everything it has comes from BasePresenter.
 */
package com.ixvoro.android.laiqu.ui.base.mvp;

import com.ixvoro.android.laiqu.ui.base.BasePresenter;

public class MvpPresenter<V> extends BasePresenter<V> {

    public MvpPresenter(V view) {
        super(view);
    }
}
