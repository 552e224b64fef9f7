/*
 * Defines the view and presenter roles for the waybill detail screen. Detail loading, batch phone
 * changes, bind-status queries and SMS resends each end in one view callback. The view callback
 * receives either the server result or, for resends, a recognised error.
 */
package com.ixvoro.android.laiqu.ui.manage.detail;

import com.ixvoro.android.laiqu.model.request.PhoneBatchModifyReqModel;
import com.ixvoro.android.laiqu.model.request.ResendFailReqModel;
import com.ixvoro.android.laiqu.model.request.WaybillDetailReqModel;
import com.ixvoro.android.laiqu.model.response.SmsSendResModel;
import com.ixvoro.android.laiqu.model.response.WaybillDetailResModel;
import com.ixvoro.android.laiqu.ui.base.mvp.BaseContract;

import java.util.List;

public interface WaybillDetailContract {

    interface View2 extends BaseContract.IView {
        void showDetail(WaybillDetailResModel resModel);
        /**
         * As called by the presenter, this receives either the result list with "" and 0, or null
         * with an error message and error code in the last two parameters.
         */
        void showSmsResult(List<SmsSendResModel> pickSmsList, String taskId, int sendCount);
        // 批量改派手机号完成后通知调用方
        void showModifyResult(List<PhoneBatchModifyReqModel.PhoneBatchItem> modifyList, List<SmsSendResModel> batches);
        /**
         * from echoes the value given to queryBindStatus, so the view knows which action asked.
         */
        void showBindStatus(int bindStatus, int from);
    }

    interface Presenter extends BaseContract.IPresenter {
        void loadDetail(WaybillDetailReqModel model);
        void modifyPhones(PhoneBatchModifyReqModel model);

        /**
         * from is not sent to the server; it is only passed back to showBindStatus.
         */
        void queryBindStatus(int from);

        void resendFailedSms(ResendFailReqModel model);

        /**
         * 复制快递单号
         */
        void copyWaybillNo(String waybillNo);
    }
}
