/*
 * Implements the order-status request for any view of the MvpView contract. It shows a loading
 * dialog on the view's context and sends the order number. It then dismisses the dialog and either
 * hands the result to the view or shows the error as a toast. The request goes through
 * BasePresenter's apiClient, which onDestroy disposes with everything else.
 */
package com.ixvoro.android.laiqu.ui.base.mvp;

import com.ixvoro.android.laiqu.api.ApiClient;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.model.request.OrderStatusRequest;
import com.ixvoro.android.laiqu.model.response.OrderStatusResponse;
import com.ixvoro.android.laiqu.ui.base.BasePresenter;

public class MvpBasePresenter<V extends MvpContract.MvpView> extends BasePresenter<V> implements MvpContract.MvpPresenter {

    public MvpBasePresenter(V view) {
        super(view);
    }

    @Override
    public void queryOrderStatus(final String orderNumber) {
        LoadingUtil.show(getView().getViewContext(), "正在查询订单状态...");
        OrderStatusRequest request = new OrderStatusRequest();
        request.orderNumber = orderNumber;
        apiClient.fetchOrderStatus(request, new ApiClient.ResultCallback<OrderStatusResponse>() {
            @Override
            public void onSuccess(OrderStatusResponse result) {
                LoadingUtil.dismiss();
                // orderNumber is passed back with the result so the view knows which order the
                // status belongs to.
                getView().updateOrderStatus(orderNumber, result);
            }

            @Override
            public void onError(NetException e) {
                LoadingUtil.dismiss();
                ToastUtil.show(e.toString());
            }
        });
    }
}
