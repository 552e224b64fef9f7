/*
 * Presenter for the waybill detail screen. Each server call shows a loading dialog, dismisses it
 * in both callbacks, then either hands the result to the view or shows the error as a toast.
 * Resends are the exception: known SMS error codes are also passed to the view. copyWaybillNo
 * works locally, placing the number on the system clipboard.
 */
package com.ixvoro.android.laiqu.ui.manage.detail;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.ixvoro.android.laiqu.base.AppConfig;
import com.ixvoro.android.laiqu.api.ApiClient;
import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.model.request.PhoneBatchModifyReqModel;
import com.ixvoro.android.laiqu.model.request.ResendFailReqModel;
import com.ixvoro.android.laiqu.model.request.WaybillDetailReqModel;
import com.ixvoro.android.laiqu.model.response.DispatchAndArrInfoResModel;
import com.ixvoro.android.laiqu.model.response.SmsSendResModel;
import com.ixvoro.android.laiqu.model.response.WaybillDetailResModel;
import com.ixvoro.android.laiqu.ui.base.mvp.BasePresenterImpl;

import java.util.Arrays;
import java.util.List;

public class WaybillDetailPresenter extends BasePresenterImpl<WaybillDetailContract.View2>
        implements WaybillDetailContract.Presenter {

    public WaybillDetailPresenter(WaybillDetailContract.View2 mView) {
        super(mView);
    }

    @Override
    public void loadDetail(WaybillDetailReqModel model) {
        LoadingUtil.show(getView().getViewContext(), "正在获取单号详情...");
        apiClient.waybillDetail(model, new ApiClient.ResultCallback<WaybillDetailResModel>() {
            @Override
            public void onSuccess(WaybillDetailResModel model) {
                LoadingUtil.dismiss();
                // A null detail is dropped silently; the dialog is closed, but the view is not
                // updated.
                if (model != null) {
                    getView().showDetail(model);
                }
            }

            @Override
            public void onError(NetException e) {
                LoadingUtil.dismiss();
                // Error 1109 closes the screen, assuming the view context is an Activity; the
                // toast below is still shown.
                if (e.getCode() == 1109) {
                    ((Activity) getView().getViewContext()).finish();
                }
                ToastUtil.show(e.toString());
            }
        });
    }

    /**
     * 批量补充手机号码
     */
    @Override
    public void modifyPhones(final PhoneBatchModifyReqModel request) {
        LoadingUtil.show(getView().getViewContext(), "正在提交数据...");
        apiClient.phoneBatchModify(request, new ApiClient.ResultCallback<List<SmsSendResModel>>() {
            @Override
            public void onSuccess(List<SmsSendResModel> model) {
                LoadingUtil.dismiss();
                // The submitted items are passed back with the response list so the view can match
                // each change to its outcome.
                getView().showModifyResult(request.waybills, model);
            }

            @Override
            public void onError(NetException e) {
                LoadingUtil.dismiss();
                ToastUtil.show(e.toString());
            }
        });
    }

    @Override
    public void queryBindStatus(final int type) {
        LoadingUtil.show(getView().getViewContext(), "正在获取账号绑定状态...", false);
        apiClient.getDispatchAndArrInfo(new ApiClient.ResultCallback<DispatchAndArrInfoResModel>() {
            @Override
            public void onSuccess(DispatchAndArrInfoResModel model) {
                LoadingUtil.dismiss();
                // type is not used by the request; it is only returned with the status so the view
                // knows which caller asked.
                getView().showBindStatus(model.status, type);
            }

            @Override
            public void onError(NetException e) {
                LoadingUtil.dismiss();
                ToastUtil.show(e.toString());
            }
        });
    }

    @Override
    public void resendFailedSms(final ResendFailReqModel model) {
        LoadingUtil.show(getView().getViewContext(), "正在重新发送...");
        apiClient.resendFail(model, new ApiClient.ResultCallback<List<SmsSendResModel>>() {
            @Override
            public void onSuccess(List<SmsSendResModel> models) {
                LoadingUtil.dismiss();
                // On success there is no error text or code, so "" and 0 fill those slots.
                getView().showSmsResult(models,"",0);
            }

            @Override
            public void onError(NetException e) {
                LoadingUtil.dismiss();
                // Errors whose code is listed in AppConfig.SMS_ERROR_CODES go to the view as a
                // null list plus message and code; any other error only produces a toast.
                if(Arrays.asList(AppConfig.SMS_ERROR_CODES).contains(e.getCode())){
                    getView().showSmsResult(null,e.getErrorMessage(),e.getCode());
                }else {
                    ToastUtil.show(e.toString());
                }
            }
        });
    }

    @Override
    public void copyWaybillNo(String waybillNo) {
        // Copies the number as plain text under the label "text", replacing whatever the clipboard
        // held.
        ClipData clipData = ClipData.newPlainText("text", waybillNo);
        ClipboardManager cm = (ClipboardManager) getView().getViewContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(clipData);
        ToastUtil.show("快递单号已复制");
    }
}
