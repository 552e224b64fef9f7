/*
 * Fetches the logistics details for one waybill and hands them to the view, with a loading dialog
 * shown while the request runs. The request model is filled from the two codes and sent through
 * the inherited apiClient. The callback then either passes the details to the view or tells the
 * view the load failed.
 */
package com.ixvoro.android.laiqu.ui.manage.detail.tab;

import android.util.Log;

import com.ixvoro.android.laiqu.api.ApiClient.ResultCallback;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.model.request.WaybillDetailReqModel;
import com.ixvoro.android.laiqu.model.response.LogisticsDetailsModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter;

public class LogisticsPresenter extends BasePresenter<LogisticsContract.LogisticsContractView> implements LogisticsContract.LogisticsContractPresenter {

    public LogisticsPresenter(LogisticsContract.LogisticsContractView view) {
        super(view);
    }

    @Override
    public void loadLogistics(String billCode, String ExpressCode) {
        // Both callback branches dismiss this dialog, so each request opens it and closes it
        // exactly once.
        LoadingUtil.show(getView().getViewContext(), "正在获取物流详情...", false);
        WaybillDetailReqModel reqModel = new WaybillDetailReqModel();
        reqModel.billCode = billCode;
        reqModel.expressCode = ExpressCode;
        apiClient.logisticsDetails(reqModel, new ResultCallback<LogisticsDetailsModel>() {
            @Override
            public void onSuccess(LogisticsDetailsModel model) {
                Log.d("BasePresenter",model.toString());
                getView().showLogistics(model);
                LoadingUtil.dismiss();
            }

            @Override
            public void onError(NetException e) {
                LoadingUtil.dismiss();
                // No toast is shown here, unlike the operate-record presenter, so the view alone
                // decides how the failure looks.
                getView().showLoadError();
            }
        });

    }


}
