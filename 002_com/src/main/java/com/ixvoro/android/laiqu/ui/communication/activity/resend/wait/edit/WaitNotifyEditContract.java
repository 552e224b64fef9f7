/*
 * Pairs the edit screen with WaitNotifyEditPresenterImpl, where each presenter call has one view
 * callback. loadLastTemplate leads to onTemplateLoaded, submitWaybill to onWaybillResult, and
 * loadShelves to onShelfListLoaded. A failed request only shows a toast, so no callback runs and
 * the view must not wait on one.
 */
package com.ixvoro.android.laiqu.ui.communication.activity.resend.wait.edit;

import com.ixvoro.android.laiqu.model.request.InBoundReqModel;
import com.ixvoro.android.laiqu.model.request.LastTemplateReqModel;
import com.ixvoro.android.laiqu.model.response.WaitSendTemplateResModel;
import com.ixvoro.android.laiqu.model.response.WaybillListItemResModel;
import com.ixvoro.android.laiqu.ui.base.BaseView;
import com.ixvoro.android.laiqu.ui.base.IBasePresenter;

import java.util.List;

/**
 * Contract between the screen that edits a waiting notification and its presenter.
 */
public interface WaitNotifyEditContract {

    interface WaitNotifyEditView extends BaseView {
        void onTemplateLoaded(WaitSendTemplateResModel resModel);

        /**
         * The saved waybill as the server returns it, or null when it returns none.
         */
        void onWaybillResult(WaybillListItemResModel waybill);

        void onShelfListLoaded(List<String> shelfList);
    }

    /**
     * This extends IBasePresenter rather than BasePresenter2, unlike the other contracts here.
     */
    interface WaitNotifyEditPresenter extends IBasePresenter {
        //获取待发送模板
        void loadLastTemplate(LastTemplateReqModel reqModel);

        //修改待发送短信
        void submitWaybill(InBoundReqModel model);

        //获取货架
        void loadShelves();
    }
}
