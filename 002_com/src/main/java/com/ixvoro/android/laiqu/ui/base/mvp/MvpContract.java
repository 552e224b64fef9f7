/*
 * Pairs a view that shows an order's status with a presenter that fetches it. View and Presenter
 * add nothing to their bases, and MvpBasePresenter implements MvpPresenter for any MvpView.
 */
package com.ixvoro.android.laiqu.ui.base.mvp;

import com.ixvoro.android.laiqu.model.response.OrderStatusResponse;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.ui.base.BaseView;

public interface MvpContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter2 {
    }

    interface MvpView extends BaseView {
        /**
         * The refreshed status of a recharge order.
         */
        void updateOrderStatus(String orderNumber, OrderStatusResponse result);
    }

    interface MvpPresenter extends BasePresenter2 {
        /**
         * Asks the server for the current status of a recharge order.
         */
        void queryOrderStatus(String orderNumber);
    }
}
