/*
 * Declares the MVP contract for the wait-notify screen: the view receives the filtered record
 * list, a failure signal for that load and the merged SMS send results, while the presenter
 * filters records, supplies courier entities and codes, and sends notifications.
 */
package com.ixvoro.android.laiqu.ui.communication.activity.resend.wait;

import com.ixvoro.android.laiqu.base.greendao.entity.Express;
import com.ixvoro.android.laiqu.model.request.WaitNotifyReqModel;
import com.ixvoro.android.laiqu.model.request.WaitNotifySendReqModel;
import com.ixvoro.android.laiqu.model.response.SmsSendResModel;
import com.ixvoro.android.laiqu.model.response.WaitNotifyListResModel;
import com.ixvoro.android.laiqu.ui.base.mvp.BaseContract;

import java.util.List;

public class WaitNotifyContract {
    interface WaitNotifyViewContract extends BaseContract.MvpView {
        void onWaitNotifyListLoaded(WaitNotifyListResModel model);

        void onWaitNotifyListFailed();

        /**
         * The implementation in this package calls this once per send, with results from every
         * batch merged; the list is empty when there were no waybills.
         */
        void onSmsSendFinished(List<SmsSendResModel> resModels);
    }

    interface WaitNotifyPresenterContract extends BaseContract.MvpPresenter {
        //筛选待通知记录
        void loadWaitNotifyList(WaitNotifyReqModel reqModel);

        //获取快递公司
        List<Express> getExpressList();

        /**
         * Completion is reported through onSmsSendFinished rather than a return value.
         */
        void sendWaitNotify(WaitNotifySendReqModel model);

        List<String> getExpressCodes();
    }
}
