/*
 * Runs the two requests behind the operate-record tab: loading a waybill's records and checking
 * whether a record's operator still exists. Each request shows a loading dialog, goes through the
 * inherited apiClient, and dismisses the dialog in both callbacks before calling the view.
 * Failures are shown as a toast of the error message. Only a failed record load also tells the
 * view to show its error placeholder.
 */
package com.ixvoro.android.laiqu.ui.manage.detail.tab;

import com.ixvoro.android.laiqu.api.ApiClient.ResultCallback;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.model.request.StaffIsDelReqModel;
import com.ixvoro.android.laiqu.model.request.WaybillDetailReqModel;
import com.ixvoro.android.laiqu.model.response.StaffIsDelResModel;
import com.ixvoro.android.laiqu.model.response.WaybillOperateResModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter;

/**
 * Description: 面单详情—操作记录presenter
 */
public class WaybillOperatePresenter extends BasePresenter<WaybillOperateContract.WaybillOperateContractView>
        implements WaybillOperateContract.WaybillOperateContractPresenter {

    public WaybillOperatePresenter(WaybillOperateContract.WaybillOperateContractView view) {
        super(view);
    }

    /**
     * 根据单号获取运单操作记录
     */
    @Override
    public void loadRecords(String billCode, String ExpressCode) {
        WaybillDetailReqModel reqModel = new WaybillDetailReqModel();
        reqModel.billCode = billCode;
        reqModel.expressCode = ExpressCode;
        LoadingUtil.show(getView().getViewContext(), "正在获取操作记录...", false);
        apiClient.waybillOperate(reqModel, new ResultCallback<WaybillOperateResModel>() {

            @Override
            public void onSuccess(WaybillOperateResModel model) {
                // Dismissed before the view is called, so the dialog closes whatever showRecords
                // does.
                LoadingUtil.dismiss();
                getView().showRecords(model);
            }

            @Override
            public void onError(NetException e1) {
                LoadingUtil.dismiss();
                ToastUtil.show(e1.getErrorMessage());
                getView().showLoadError();
            }
        });
    }

    @Override
    public void queryStaff(final WaybillOperateResModel.user user) {
        LoadingUtil.show(getView().getViewContext(), "正在获取员工信息...", false);
        // The request carries only userId; the reply supplies isDelete and staffId.
        StaffIsDelReqModel model = new StaffIsDelReqModel(user.userId);
        apiClient.checkStaffDeleted(model, new ResultCallback<StaffIsDelResModel>() {
            @Override
            public void onSuccess(StaffIsDelResModel model) {
                LoadingUtil.dismiss();
                // Writes into the caller's user object, which is the one held by the tapped span,
                // so the result stays attached to that record.
                user.isDelete = model.isDelete;
                user.staffId = model.staffId;
                getView().showUserDetail(user);
            }

            @Override
            public void onError(NetException e1) {
                LoadingUtil.dismiss();
                // A failed check leaves the view untouched, so no navigation happens.
                ToastUtil.show(e1.getErrorMessage());
            }
        });
    }
}
