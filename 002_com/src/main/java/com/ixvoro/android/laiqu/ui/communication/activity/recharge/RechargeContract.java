/*
 * Declares the view and presenter pair for paged recharge history: the presenter queries one page
 * for a site, and the view receives either the result or an error.
 */
package com.ixvoro.android.laiqu.ui.communication.activity.recharge;

import com.ixvoro.android.laiqu.model.response.history.RechargeHistoryModel;
import com.ixvoro.android.laiqu.ui.base.mvp.MvpContract;

public interface RechargeContract {

    interface HistoryView extends MvpContract.MvpView {
        void showHistory(RechargeHistoryModel history);

        void showLoadError();
    }

    interface HistoryPresenter extends MvpContract.MvpPresenter {
        void queryOrderHistory(int pageNum, int pageSize, String siteCode);
    }
}
