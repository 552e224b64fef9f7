/*
 * Drives the custom-template screen: each method sends one request through the inherited apiClient
 * and reports the outcome back to the YunhuCustomContract view from the callback. Template
 * loading, operations and sequence saving show a loading dialog first and dismiss it in both the
 * success and the error callback, while listenYunhu runs without a dialog. Errors are shown as
 * toasts, except listen errors whose code is listed in AppConfig.NOTIFY_CODES, which go to the
 * view instead.
 */
package com.ixvoro.android.laiqu.ui.communication.activity.yunhucustom;

import com.ixvoro.android.laiqu.base.AppConfig;
import com.ixvoro.android.laiqu.api.ApiClient;
import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.net.NetUtil;
import com.ixvoro.android.laiqu.base.net.ResponseException;
import com.ixvoro.android.laiqu.model.request.TemplateSequenceReqModel;
import com.ixvoro.android.laiqu.model.request.YhCustomOperationReqModel;
import com.ixvoro.android.laiqu.model.request.template.ListenYunhuReqModel;
import com.ixvoro.android.laiqu.model.response.YhCustomTemplateResModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

public class YunhuCustomPresenter extends BasePresenter<YunhuCustomContract.View> implements YunhuCustomContract.Presenter {

    public YunhuCustomPresenter(YunhuCustomContract.View view) {
        super(view);
    }

    @Override
    public void loadTemplates() {
        // The dialog is dismissed in both callbacks below, so it closes whether the request
        // succeeds or fails.
        LoadingUtil.show(getView().getViewContext(), "数据获取中...");
        apiClient.getCustomTemplates(new ApiClient.ResultCallback<List<YhCustomTemplateResModel>>() {

            @Override
            public void onSuccess(List<YhCustomTemplateResModel> result) {
                LoadingUtil.dismiss();
                getView().showTemplates(result);
            }

            @Override
            public void onError(NetException error) {
                LoadingUtil.dismiss();
                // On failure the view gets onLoadFailed and the server message is also toasted;
                // showTemplates is not called.
                getView().onLoadFailed();
                ToastUtil.show(error.getErrorMessage());
            }
        });
    }

    @Override
    public void operate(YhCustomOperationReqModel model) {
        LoadingUtil.show(getView().getViewContext(), "操作中...");
        apiClient.runCustomOperation(model, new ApiClient.ResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                LoadingUtil.dismiss();
                // The operation field of the captured request model is passed back, so the view
                // can tell which operation finished.
                getView().onOperationSuccess(model.operation);
            }

            @Override
            public void onError(NetException error) {
                LoadingUtil.dismiss();
                ToastUtil.show(error.getErrorMessage());
            }
        });
    }

    @Override
    public void listenYunhu(ListenYunhuReqModel model) {
        NetUtil.subscribeBiz(apiClient.getAccountApi().testYunhu(apiClient.buildJsonBody(model)), new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            // A ResponseException keeps its server error code; any other throwable is wrapped with
            // the fixed fallback code 8917 before the NOTIFY_CODES check.
            @Override
            public void onError(Throwable e) {
                // 需要通知用户时单独处理
                NetException error = new NetException(e, e instanceof ResponseException ? ((ResponseException) e).getErrorCode() : 8917);
                // Only codes listed in NOTIFY_CODES reach the view with message and code; any
                // other error is just toasted with the raw exception message and the view gets no
                // callback.
                if (Arrays.asList(AppConfig.NOTIFY_CODES).contains(error.getCode())) {
                    getView().onListenResult(error.getErrorMessage(), error.getCode());
                } else {
                    ToastUtil.show(e.getMessage());
                }
            }

            @Override
            public void onComplete() {
                // Success reuses onListenResult with an empty message and code 0, so the view
                // tells success from a notified error by the code.
                getView().onListenResult("", 0);
            }

            @Override
            public void onNext(Object response) {

            }
        });
    }

    @Override
    public void saveSequence(TemplateSequenceReqModel requestModel) {
        LoadingUtil.show(getView().getViewContext(), "保存中...", false);
        apiClient.saveTemplateSequence(requestModel, new ApiClient.ResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                LoadingUtil.dismiss();
                // The view is notified without any payload from the response.
                getView().onSequenceSaved();
            }

            @Override
            public void onError(NetException error) {
                LoadingUtil.dismiss();
                ToastUtil.show(error.toString());
            }
        });
    }
}
