/*
 * Declares the presenter and view pair for picking up parcels, either through one scan request or
 * by submitting a batch of waybill numbers. Each presenter request has a matching view method that
 * receives its successful result.
 */
package com.ixvoro.android.laiqu.ui.appointment.pickup;

import com.ixvoro.android.laiqu.model.request.BatchPickupReqModel;
import com.ixvoro.android.laiqu.model.request.ScanSelectPickupReqModel;
import com.ixvoro.android.laiqu.model.response.PhonePickupResModel;
import com.ixvoro.android.laiqu.model.response.SelectPickupResModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.ui.base.BaseView;

import java.util.List;

public interface PickupContract {

    interface ScanPickupPresenter extends BasePresenter2 {
        /**
         * 扫描出库
         */
        void pickupByScan(ScanSelectPickupReqModel reqModel);

        /**
         * 提交快件单号 - 解析手机号
         */
        void pickupBatch(List<BatchPickupReqModel.BatchPickup> waybills);
    }

    /**
     * The view declares success callbacks only; this interface gives it no method for failures.
     */
    interface ScanPickupView extends BaseView {
        /**
         * 扫描出库成功结果
         */
        void showPickupResult(SelectPickupResModel selectPickupResModel);

        /**
         * 提交快件单号成功/解析手机号
         */
        void showPhonePickups(List<PhonePickupResModel> list);
    }
}
