/*
 * Drives the peer-business settings screen. Each public method sends one request through the
 * inherited apiClient, then either hands the result to the PeerBusinessSettingContract view or
 * shows the error as a toast. Every method except loadErrorList first shows a loading indicator
 * and dismisses it in both callbacks before touching the view. Disabling and status changes report
 * an integer to the view on failure as well as on success.
 */
package com.ixvoro.android.laiqu.ui.my.setting;

import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.api.ApiClient.ResultCallback;
import com.ixvoro.android.laiqu.model.request.PeerBusinessReqModel;
import com.ixvoro.android.laiqu.model.response.PeerBusinessErrorResModel;
import com.ixvoro.android.laiqu.model.response.PeerBusinessResModel;
import com.ixvoro.android.laiqu.model.response.PeerBusinessToGuoGuoResModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter;

import java.util.List;

public class PeerBusinessSettingPresenter extends BasePresenter<PeerBusinessSettingContract.View2>
        implements PeerBusinessSettingContract.Presenter {


    public PeerBusinessSettingPresenter(PeerBusinessSettingContract.View2 contracr) {
        super(contracr);
    }

    /**
     * Fetches the peer-business list. On failure the error is toasted and onLoadFailed is called,
     * so the view learns that no list will arrive.
     */
    @Override
    public void loadPeerBusinessList() {
        LoadingUtil.show(getView().getViewContext(), "正在获取数据...", false);
        apiClient.getPeerBusinesses(new ResultCallback<List<PeerBusinessResModel>>() {
            @Override
            public void onSuccess(List<PeerBusinessResModel> peerBusinessResModels) {
                LoadingUtil.dismiss();
                getView().showPeerBusinessList(peerBusinessResModels);
            }

            @Override
            public void onError(NetException netException) {
                LoadingUtil.dismiss();
                ToastUtil.show(netException.toString());
                getView().onLoadFailed();
            }
        });
    }

    /**
     * Sends the enable request and passes the integer returned by the server to onEnableResult
     * unchanged.
     */
    @Override
    public void enableBusiness(PeerBusinessReqModel reqModel) {

        LoadingUtil.show(getView().getViewContext(), "业务开通中...", false);
        apiClient.fetchPeerBusinessStatus(reqModel, new ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                LoadingUtil.dismiss();
                getView().onEnableResult(integer);
            }

            @Override
            public void onError(NetException netException) {
                LoadingUtil.dismiss();
                // Error codes 2014 and 2015 are passed to onEnableResult as the result value
                // instead of being toasted. Any other code only produces a toast, and the view
                // gets no callback.
                if (netException.getCode() == 2014 || netException.getCode() == 2015) {
                    getView().onEnableResult(netException.getCode());
                } else {

                    ToastUtil.show(netException.toString());
                }
            }
        });

    }

    @Override
    public void disableBusiness(final PeerBusinessReqModel reqModel) {

        LoadingUtil.show(getView().getViewContext(), "业务关闭中...", false);
        apiClient.updatePeerBusiness(reqModel, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                LoadingUtil.dismiss();
                // Success is reported as 1 whatever the response body holds; the error path
                // reports 0.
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

    @Override
    public void changeStatus(final PeerBusinessToGuoGuoResModel model) {

        LoadingUtil.show(getView().getViewContext(), "正在更改状态...", false);
        apiClient.updatePeerBusinessGuoGuo(model, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                LoadingUtil.dismiss();
                // The success response body is not read, so the view is given back the status
                // carried in the request model.
                getView().onStatusChanged(model.status);
            }

            @Override
            public void onError(NetException netException) {
                LoadingUtil.dismiss();
                ToastUtil.show(netException.toString());

                // On failure the view gets the opposite of the requested status. A request with
                // status 1 yields -1, and any other status, such as 0, yields 1.
                getView().onStatusChanged(model.status == 1 ? -1 : 1);
            }
        });
    }

    /**
     * Loads the error-message list without a loading indicator. On failure it only shows a toast
     * and leaves the view untouched.
     */
    @Override
    public void loadErrorList() {
        apiClient.getPeerBusinessErrorMsgs(new ResultCallback<List<PeerBusinessErrorResModel>>() {
            @Override
            public void onSuccess(List<PeerBusinessErrorResModel> model) {
                getView().showErrorList(model);

            }

            @Override
            public void onError(NetException netException) {
                ToastUtil.show(netException.toString());

            }
        });
    }
}
