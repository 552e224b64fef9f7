/*
 * Declares the MVP pair for unbinding an employee account: the presenter sends the unbind request,
 * and the view refreshes itself once the unbind succeeds.
 */
package com.ixvoro.android.laiqu.ui.my.accountbind;

import com.ixvoro.android.laiqu.model.request.UnbindEmployeeReqModel;
import com.ixvoro.android.laiqu.ui.base.mvp.MvpContract;
import com.ixvoro.android.laiqu.ui.base.servicesite.ServiceSiteContract;

public interface AccountBindContract2 {

    interface AccountBindView extends MvpContract.View, ServiceSiteContract.View {


        void refreshAfterUnbind();
    }

    interface UnbindPresenter extends MvpContract.Presenter, ServiceSiteContract.Presenter {

        void unbindEmployee(UnbindEmployeeReqModel request);
    }
}
