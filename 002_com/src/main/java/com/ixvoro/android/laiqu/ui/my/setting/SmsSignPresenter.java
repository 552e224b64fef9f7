/*
 * Loads and saves the SMS signature through the inherited apiClient. It shows a loading message
 * during each request and dismisses it in both callbacks. Results go to the SmsSignContract view.
 * Errors are only toasted, so a failed save never calls onSaveSuccess.
 */
package com.ixvoro.android.laiqu.ui.my.setting;

import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.api.ApiClient.ResultCallback;
import com.ixvoro.android.laiqu.model.request.SmsSignSettingReqModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter;

/**
 * Description:短信签名设置
 */
public class SmsSignPresenter extends BasePresenter<SmsSignContract.View2> implements SmsSignContract.Presenter {

    public SmsSignPresenter(SmsSignContract.View2 contract) {
        super(contract);

    }

    /**
     * Success ignores the response body; the view is only told that the save went through.
     */
    @Override
    public void setSmsSign(final SmsSignSettingReqModel model) {

        LoadingUtil.show(getView().getViewContext(), "正在设置短信签名");
        apiClient.smsSignSetting(model, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object o) {

                LoadingUtil.dismiss();
                getView().onSaveSuccess();

            }

            @Override
            public void onError(NetException netException) {
                LoadingUtil.dismiss();
                ToastUtil.show(netException.toString());
            }
        });
    }

    /**
     * The signature string from the server is passed to showSmsSign as it is, so a null or empty
     * value reaches the view unchanged.
     */
    @Override
    public void loadSmsSign() {

        LoadingUtil.show(getView().getViewContext(), "正在获取数据...");
        apiClient.queryText(new ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {


                LoadingUtil.dismiss();

                getView().showSmsSign(s);
            }

            @Override
            public void onError(NetException netException) {
                LoadingUtil.dismiss();

                ToastUtil.show(netException.toString());
            }
        });
    }

}
