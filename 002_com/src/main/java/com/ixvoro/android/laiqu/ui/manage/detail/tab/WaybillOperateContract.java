/*
 * Pairs the operate-record view with its presenter. The presenter loads records for a bill code
 * and an express code, and checks an operator before the view opens that staff member's details.
 */
package com.ixvoro.android.laiqu.ui.manage.detail.tab;

import com.ixvoro.android.laiqu.model.response.WaybillOperateResModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.ui.base.BaseView;

public interface WaybillOperateContract {
    interface WaybillOperateContractView extends BaseView {
        void showUserDetail(WaybillOperateResModel.user user);
        void showRecords(WaybillOperateResModel model);
        void showLoadError();
    }

    interface WaybillOperateContractPresenter extends BasePresenter2 {
        void queryStaff(WaybillOperateResModel.user user);
        void loadRecords(String billCode, String expressCode);
    }
}
