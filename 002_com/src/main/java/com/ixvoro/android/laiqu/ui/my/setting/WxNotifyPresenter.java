/*
 * Reads and changes the Wx notify SMS-resend setting through the inherited apiClient. It shows a
 * loading indicator during each request and dismisses it in both callbacks. Both methods end in
 * showWxNotifyStatus on success, so the view shows one status value whether it was loaded or just
 * set. Errors are only toasted.
 */
package com.ixvoro.android.laiqu.ui.my.setting;

import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.api.ApiClient.ResultCallback;
import com.ixvoro.android.laiqu.model.request.WxNotifyReqModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter;

/**
 * Description: 微信通知补发短信首选项
 */

public class WxNotifyPresenter extends BasePresenter<WxNotifyContract.View2> implements WxNotifyContract.Presenter {

    public WxNotifyPresenter(WxNotifyContract.View2 view2) {
        super(view2);
    }

    @Override
    public void loadWxNotifyStatus() {

        LoadingUtil.show(getView().getViewContext(), "正在获取数据...", false);
        // The Integer from the server is passed straight to showWxNotifyStatus. Because the
        // parameter is an int, a null value would fail when unboxed.
        apiClient.fetchIntegerSetting(new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                LoadingUtil.dismiss();
                getView().showWxNotifyStatus(integer);
            }

            @Override
            public void onError(NetException netException) {
                LoadingUtil.dismiss();
                ToastUtil.show(netException.toString());
            }
        });
    }

    @Override
    public void setWxNotifyStatus(final WxNotifyReqModel model) {

        LoadingUtil.show(getView().getViewContext(), "微信通知补发短信开关状态更改中...", false);
        apiClient.sendWxNotify(model, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                LoadingUtil.dismiss();
                // The response body is not read. The view is shown the isOpen value from the
                // request, which is why the model parameter is declared final.
                getView().showWxNotifyStatus(model.isOpen);
            }

            @Override
            public void onError(NetException netException) {
                LoadingUtil.dismiss();
                ToastUtil.show(netException.toString());

            }
        });
    }
}
