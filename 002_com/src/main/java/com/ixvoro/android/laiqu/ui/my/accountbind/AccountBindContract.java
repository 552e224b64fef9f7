/*
 * Declares the two sides of the account-binding screen. The presenter takes request models to
 * bind, unbind or look up an employee and to load dispatch info. The view receives dispatch info
 * to show, an updated or failed dispatch result, and a request to unbind.
 */
package com.ixvoro.android.laiqu.ui.my.accountbind;

import com.ixvoro.android.laiqu.model.request.BindEmployeeReqModel;
import com.ixvoro.android.laiqu.model.request.EmployeeInfoByKeyReqModel;
import com.ixvoro.android.laiqu.model.request.GetBexrunnerUserInfoReqModel;
import com.ixvoro.android.laiqu.model.response.DispatchAndArrInfoResModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.ui.base.IBaseView;

/**
 * 账号绑定
 */

public interface AccountBindContract {
    public interface BindPresenter extends BasePresenter2 {

        void bindEmployee(BindEmployeeReqModel bindEmployee);

        void queryEmployeeByKey(EmployeeInfoByKeyReqModel request);

        void queryBexrunnerUser(GetBexrunnerUserInfoReqModel request, BindEmployeeReqModel employeeReqModel);

        void loadDispatchInfo(DispatchAndArrInfoResModel model);

        void unbindEmployee(BindEmployeeReqModel bindEmployee);
    }

    /**
     * All three dispatch callbacks receive the same model type, so the view tells showing,
     * successful update and failure apart only by which method is called.
     */
    public interface BindView extends IBaseView {
        void showDispatchInfo(DispatchAndArrInfoResModel data);

        void showDispatchUpdated(DispatchAndArrInfoResModel data);

        void showDispatchFailed(DispatchAndArrInfoResModel data);

        void requestUnbind();
    }

}
