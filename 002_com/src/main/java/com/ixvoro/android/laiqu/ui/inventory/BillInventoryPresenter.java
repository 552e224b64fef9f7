/*
 * Looks up waybills by a code and hands them to the view. queryBillInfo shows a loading dialog,
 * asks the scan-pickup endpoint for matches limited to status codes 30 and 60, and closes the
 * dialog in both callbacks before calling the view. convertToWayBills filters a result list
 * locally to the same two statuses and maps each kept item to a WayBill.
 */
package com.ixvoro.android.laiqu.ui.inventory;

import android.text.TextUtils;

import com.ixvoro.android.laiqu.api.ApiClient;
import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.greendao.helper.ExpressHelper;
import com.ixvoro.android.laiqu.base.greendao.entity.WayBill;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.model.request.ScanPickupReqModel;
import com.ixvoro.android.laiqu.model.response.WaybillListItemResModel;

import java.util.ArrayList;
import java.util.List;

public class BillInventoryPresenter extends com.ixvoro.android.laiqu.ui.base.mvp.MvpPresenter<com.ixvoro.android.laiqu.ui.inventory.BillInventoryContract.InventoryView> implements com.ixvoro.android.laiqu.ui.inventory.BillInventoryContract.InventoryPresenter {

    public BillInventoryPresenter(com.ixvoro.android.laiqu.ui.inventory.BillInventoryContract.InventoryView view) {
        super(view);
    }

    @Override
    public void queryBillInfo(String billCode) {
        // The dialog is dismissed in both onSuccess and onError, so each way out of the request
        // closes it.
        LoadingUtil.show(getView().getViewContext(), "正在获取单号信息...", false);

        ScanPickupReqModel reqModel = new ScanPickupReqModel();
        reqModel.billCode = billCode;
        // Comma-separated status filter sent to the server. convertToWayBills checks the same two
        // codes locally, so the two places must change together.
        reqModel.statusCode = "30,60";

        apiClient.scanPickup(reqModel, new ApiClient.ResultCallback<List<WaybillListItemResModel>>() {
            @Override
            public void onSuccess(List<WaybillListItemResModel> bills) {
                LoadingUtil.dismiss();
                getView().showBills(bills);
            }

            @Override
            public void onError(NetException e) {
                LoadingUtil.dismiss();
                // The view receives the exception's toString text as its message.
                getView().showError(e.toString());
            }
        });
    }

    @Override
    public List<WayBill> convertToWayBills(List<WaybillListItemResModel> resModels) {
        List<WayBill> wayBills = new ArrayList<>();
        for (WaybillListItemResModel model : resModels) {
            // Example: an item with status "40" is skipped, and so is one with a null status,
            // since TextUtils.equals returns false against both "30" and "60".
            if (!TextUtils.equals("30", model.statusCode) && !TextUtils.equals("60", model.statusCode)) {
                // 只保留状态码为30或60的运单
                continue;
            }

            WayBill wayBill = new WayBill();
            wayBill.billCode = model.billCode;
            wayBill.expressLogo = model.expressLogo;
            wayBill.expressCode = model.expressCode;
            // The name comes from the local express lookup by code, not from the server item.
            wayBill.expressName = ExpressHelper.getByCode(model.expressCode).expressName;
            // A null receiver name becomes an empty string, while the phone is copied as it is and
            // may stay null.
            wayBill.receiverName = model.receiverName == null ? "" : model.receiverName;
            wayBill.receiverPhone = model.receiverPhone;

            wayBills.add(wayBill);
        }

        return wayBills;
    }
}
