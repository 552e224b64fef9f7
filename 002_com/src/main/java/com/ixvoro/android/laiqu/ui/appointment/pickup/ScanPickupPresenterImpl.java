/*
 * Carries out the pickup requests for the scan pickup view. Each method shows a loading message
 * and makes one apiClient call. In its callback it closes the message, then passes the result to
 * the matching view method or shows the error as a toast. pickupBatch builds its request itself,
 * while pickupByScan sends the caller's model as given.
 */
package com.ixvoro.android.laiqu.ui.appointment.pickup;

import com.ixvoro.android.laiqu.api.ApiClient.ResultCallback;
import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.model.request.BatchPickupReqModel;
import com.ixvoro.android.laiqu.model.request.ScanSelectPickupReqModel;
import com.ixvoro.android.laiqu.model.response.PhonePickupResModel;
import com.ixvoro.android.laiqu.model.response.SelectPickupResModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter;

import java.util.List;

public class ScanPickupPresenterImpl extends BasePresenter<PickupContract.ScanPickupView> implements PickupContract.ScanPickupPresenter {

    public ScanPickupPresenterImpl(PickupContract.ScanPickupView scanPickupView) {
        super(scanPickupView);
    }

    @Override
    public void pickupBatch(List<BatchPickupReqModel.BatchPickup> waybills) {
        LoadingUtil.show(getView().getViewContext(), "正在出库...");
        BatchPickupReqModel reqModel = new BatchPickupReqModel();
        // The batch is always tagged with pickup type "billCode", so callers pass only the waybill
        // entries. The list reference is set on the request as given, not copied.
        reqModel.pickupType = "billCode";
        reqModel.waybills = waybills;
        apiClient.batchPickup(reqModel, new ResultCallback<List<PhonePickupResModel>>() {
            @Override
            public void onSuccess(List<PhonePickupResModel> data) {
                LoadingUtil.dismiss();
                getView().showPhonePickups(data);
            }

            @Override
            public void onError(NetException e) {
                LoadingUtil.dismiss();
                ToastUtil.show(e.toString());
            }
        });
    }

    @Override
    public void pickupByScan(ScanSelectPickupReqModel selectPickupReqModel) {
        LoadingUtil.show(getView().getViewContext(), "正在请求出库...", false);
        apiClient.getScanSelectPickup(selectPickupReqModel, new ResultCallback<SelectPickupResModel>() {
            @Override
            public void onSuccess(SelectPickupResModel model) {
                // Dismissing before the view call means the loading message is already closed when
                // the result is shown.
                LoadingUtil.dismiss();
                getView().showPickupResult(model);
            }

            @Override
            public void onError(NetException e) {
                // Dismissing in the error path as well keeps the loading message from staying open
                // after a failed request.
                LoadingUtil.dismiss();
                ToastUtil.show(e.toString());
            }
        });
    }

}
