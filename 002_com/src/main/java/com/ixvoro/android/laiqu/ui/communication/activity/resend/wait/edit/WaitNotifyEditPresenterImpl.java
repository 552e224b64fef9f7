/*
 * Every method follows one pattern. It shows a loading indicator with the view's context, starts
 * one request on the inherited apiClient, and then in the callback dismisses the indicator and
 * forwards the result. getView() is read when the request starts and again when the callback runs,
 * so the view must still be attached at both times.
 */
package com.ixvoro.android.laiqu.ui.communication.activity.resend.wait.edit;

import com.ixvoro.android.laiqu.api.ApiClient;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.model.request.InBoundReqModel;
import com.ixvoro.android.laiqu.model.request.LastTemplateReqModel;
import com.ixvoro.android.laiqu.model.response.WaitSendTemplateResModel;
import com.ixvoro.android.laiqu.model.response.WaybillListItemResModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter;

import java.util.List;

/**
 * Loads the templates and shelves of the edit screen and saves the edited waiting notification.
 * Each callback dismisses the loading indicator before reporting to the view; a failure only shows
 * its message.
 */
public class WaitNotifyEditPresenterImpl extends BasePresenter<WaitNotifyEditContract.WaitNotifyEditView> implements WaitNotifyEditContract.WaitNotifyEditPresenter {

    public WaitNotifyEditPresenterImpl(WaitNotifyEditContract.WaitNotifyEditView view) {
        super(view);
    }

    @Override
    public void loadLastTemplate(LastTemplateReqModel reqModel) {
        // This needs getView() to return the view now, because its context anchors the indicator.
        LoadingUtil.show(getView().getViewContext(), "数据加载中...");
        apiClient.getLastTemplate(reqModel, new ApiClient.ResultCallback<WaitSendTemplateResModel>() {
            @Override
            public void onSuccess(WaitSendTemplateResModel resModel) {
                LoadingUtil.dismiss();
                // The response goes to the view unchanged, without checks.
                getView().onTemplateLoaded(resModel);
            }

            @Override
            public void onError(NetException e) {
                LoadingUtil.dismiss();
                // The view hears nothing of the failure, so any state it set before the call stays
                // as it was.
                ToastUtil.show(e.getErrorMessage());
            }
        });
    }

    @Override
    public void submitWaybill(InBoundReqModel model) {
        LoadingUtil.show(getView().getViewContext(), "正在保存修改信息...", false);
        // The save goes through the getInBoundWaybills request, whose reply is a list of waybills.
        apiClient.getInBoundWaybills(model, new ApiClient.ResultCallback<List<WaybillListItemResModel>>() {
            @Override
            public void onSuccess(List<WaybillListItemResModel> waybills) {
                LoadingUtil.dismiss();
                // Examples: a null or empty list gives null, and [a, b] gives a, with b dropped.
                getView().onWaybillResult(waybills == null || waybills.isEmpty() ? null : waybills.get(0));
            }

            @Override
            public void onError(NetException e) {
                LoadingUtil.dismiss();
                // No view callback runs, so the screen stays open with the user's edits.
                ToastUtil.show(e.getErrorMessage());
            }
        });
    }

    @Override
    public void loadShelves() {
        LoadingUtil.show(getView().getViewContext(), "数据加载中...");
        apiClient.getShelves(new ApiClient.ResultCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> shelves) {
                LoadingUtil.dismiss();
                // The shelf list is forwarded exactly as received.
                getView().onShelfListLoaded(shelves);
            }

            @Override
            public void onError(NetException e) {
                LoadingUtil.dismiss();
                ToastUtil.show(e.getErrorMessage());
            }
        });
    }
}
