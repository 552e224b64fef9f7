/*
 * Pairs the logistics-tracking view with its presenter: the presenter takes a bill code and an
 * express code, and answers the view with either the details or a load-error call.
 */
package com.ixvoro.android.laiqu.ui.manage.detail.tab;

import com.ixvoro.android.laiqu.model.response.LogisticsDetailsModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.ui.base.BaseView;

public interface LogisticsContract {
    interface LogisticsContractView extends BaseView {
        void showLogistics(LogisticsDetailsModel model);
        void showLoadError();
    }

    interface LogisticsContractPresenter extends BasePresenter2 {
        void loadLogistics(String billCode,String ExpressCode);
    }
}
