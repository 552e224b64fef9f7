/*
 * Declares the view and presenter pair of the basic-data sync screen; the view adds nothing to
 * BaseView, and the presenter exposes one call that runs the whole sync.
 */
package com.ixvoro.android.laiqu.ui.base.status;

import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.ui.base.BaseView;

/**
 * A screen that syncs the account's basic data (user, site, express companies, code rules,
 * exception and problem types, customer care, warehouse intercepts, home functions).
 */
public interface StatusContract {

    interface IStatusView extends BaseView {
    }

    interface IStatusPresenter extends BasePresenter2 {
        /**
         * Runs every sync step in order.
         */
        void syncBasicData();
    }
}
