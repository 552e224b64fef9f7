/*
 * Loads one page of recharge order history for a site and passes it to the history view. The
 * loading indicator is shown before the request and dismissed first in both callback branches, so
 * it is gone before the view is updated.
 */
package com.ixvoro.android.laiqu.ui.communication.activity.recharge;

import com.ixvoro.android.laiqu.api.ApiClient.ResultCallback;
import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.model.request.OrderHistoryRequest;
import com.ixvoro.android.laiqu.model.response.history.RechargeHistoryModel;
import com.ixvoro.android.laiqu.ui.base.mvp.MvpBasePresenter;

public class RechargeHistoryPresenter extends MvpBasePresenter<RechargeContract.HistoryView> implements RechargeContract.HistoryPresenter {

    public RechargeHistoryPresenter(RechargeContract.HistoryView view) {
        super(view);
    }

    @Override
    public void queryOrderHistory(int pageNum, int pageSize, String siteCode) {
        LoadingUtil.show(getView().getViewContext(), "数据加载中...", false);
        OrderHistoryRequest orderHistoryRequest = new OrderHistoryRequest(pageNum, pageSize, siteCode);
        apiClient.fetchRechargeHistory(orderHistoryRequest, new ResultCallback<RechargeHistoryModel>() {
            @Override
            public void onSuccess(RechargeHistoryModel model) {
                LoadingUtil.dismiss();
                getView().showHistory(model);
            }

            @Override
            public void onError(NetException e) {
                LoadingUtil.dismiss();
                // Errors are reported through the exception's string form here, and the toast is
                // raised before the view is told to show its error state.
                ToastUtil.show(e.toString());
                getView().showLoadError();
            }
        });
    }
}
