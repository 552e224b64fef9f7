/*
 * Six empty interfaces: three extend BaseView and need getViewContext, and three extend
 * BasePresenter2 and need start, stop and onDestroy.
 */
package com.ixvoro.android.laiqu.ui.base.mvp;

import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.ui.base.BaseView;

public interface BaseContract {

    interface IView extends BaseView {
    }

    interface View extends BaseView {
    }

    interface MvpView extends BaseView {
    }

    interface IPresenter extends BasePresenter2 {
    }

    interface Presenter extends BasePresenter2 {
    }

    interface MvpPresenter extends BasePresenter2 {
    }
}
