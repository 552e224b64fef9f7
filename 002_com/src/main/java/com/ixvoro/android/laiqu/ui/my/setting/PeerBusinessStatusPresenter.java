/*
 * Implements PeerBusinessContract.Presenter for the peer-business status screen. Each method sends
 * one request through the inherited apiClient and routes the callback to the View2. Most methods
 * show a loading indicator first and dismiss it in both callbacks before calling the view.
 * Enabling and disabling reduce the server outcome to 1 or 0. The other methods toast errors and
 * call the view only on success.
 */
package com.ixvoro.android.laiqu.ui.my.setting;

import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.api.ApiClient.ResultCallback;
import com.ixvoro.android.laiqu.model.request.PeerBusinessReqModel;
import com.ixvoro.android.laiqu.model.response.PeerBusinessToGuoGuoResModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter;

import java.util.List;

public class PeerBusinessStatusPresenter extends BasePresenter<PeerBusinessContract.View2> implements PeerBusinessContract.Presenter {


    public PeerBusinessStatusPresenter(PeerBusinessContract.View2 contract) {
        super(contract);

    }

    /**
     * Fetches the pending count and passes it to showStatus; on error only a toast appears.
     */
    @Override
    public void loadBusinessStatus() {

        LoadingUtil.show(getView().getViewContext(), "正在获取数据...", false);
        apiClient.fetchPendingCount(new ResultCallback<Integer>() {

            @Override
            public void onSuccess(Integer pendingCount) {
                LoadingUtil.dismiss();
                getView().showStatus(pendingCount);
            }

            @Override
            public void onError(NetException netException) {
                LoadingUtil.dismiss();
                ToastUtil.show(netException.toString());
            }
        });
    }

    /**
     * Fetches the list of status models for showStatusList; errors only produce a toast.
     */
    @Override
    public void loadStatusList() {
        apiClient.fetchPeerBusinessList(new ResultCallback<List<PeerBusinessToGuoGuoResModel>>() {
            @Override
            public void onSuccess(List<PeerBusinessToGuoGuoResModel> peerBusinessToGuoGuoResModels) {
                LoadingUtil.dismiss();
                getView().showStatusList(peerBusinessToGuoGuoResModels);
            }

            @Override
            public void onError(NetException netException) {
                LoadingUtil.dismiss();
                ToastUtil.show(netException.toString());
            }
        });
    }

    /**
     * On success, onChangeSuccess is called with no value and the response body is ignored. On
     * failure the method only shows a toast.
     */
    @Override
    public void changeStatus(final PeerBusinessToGuoGuoResModel model) {

        LoadingUtil.show(getView().getViewContext(), "正在更改状态...", false);
        apiClient.updatePeerBusinessGuoGuo(model, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object o) {

                LoadingUtil.dismiss();

                getView().onChangeSuccess();
            }

            @Override
            public void onError(NetException netException) {
                LoadingUtil.dismiss();
                ToastUtil.show(netException.toString());

            }
        });
    }

    /**
     * Unlike PeerBusinessSettingPresenter, this method ignores the integer from the server. The
     * view receives 1 on success and 0 on failure, and failures are also toasted.
     */
    @Override
    public void enableBusiness(PeerBusinessReqModel model) {

        LoadingUtil.show(getView().getViewContext(), "业务开通中...", false);
        apiClient.fetchPeerBusinessStatus(model, new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                LoadingUtil.dismiss();
                getView().onEnableResult(1);
            }

            @Override
            public void onError(NetException netException) {
                LoadingUtil.dismiss();
                getView().onEnableResult(0);

                ToastUtil.show(netException.toString());
            }
        });
    }

    /**
     * Reports 1 on success and 0 on failure. On failure the view is called before the error toast
     * is shown.
     */
    @Override
    public void disableBusiness(PeerBusinessReqModel model) {
        LoadingUtil.show(getView().getViewContext(), "业务关闭中...", false);
        apiClient.updatePeerBusiness(model, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                LoadingUtil.dismiss();
                getView().onDisableResult(1);
            }

            @Override
            public void onError(NetException netException) {
                LoadingUtil.dismiss();

                getView().onDisableResult(0);

                ToastUtil.show(netException.toString());
            }
        });
    }
}
