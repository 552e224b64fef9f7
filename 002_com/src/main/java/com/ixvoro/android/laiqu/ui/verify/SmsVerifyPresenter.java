/*
 * Drives the SMS verification screen. Each method shows a loading dialog and makes one apiClient
 * request: send a code, check a mobile, verify a code or change the mobile. When the callback
 * arrives it dismisses the dialog and passes the result or the error to the view. apiClient and
 * getView come from BasePresenter.
 */
package com.ixvoro.android.laiqu.ui.verify;

import com.ixvoro.android.laiqu.api.ApiClient.ResultCallback;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.model.request.ChangeMobileReqModel;
import com.ixvoro.android.laiqu.model.request.MobileExistReqModel;
import com.ixvoro.android.laiqu.model.request.SmsCaptchaReqModel;
import com.ixvoro.android.laiqu.model.request.SmsCaptchaVerifyReqModel;
import com.ixvoro.android.laiqu.model.response.MobileExistResModel;
import com.ixvoro.android.laiqu.model.response.VerifySmsCodeResultResModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter;

/**
 * Sends the SMS code, verifies it, checks whether a mobile is registered and binds a new mobile.
 */
public class SmsVerifyPresenter extends BasePresenter<SmsVerifyContract.View>
        implements SmsVerifyContract.Presenter {

    public SmsVerifyPresenter(SmsVerifyContract.View view) {
        super(view);
    }

    @Override
    public void sendCaptcha(SmsCaptchaReqModel model) {
        // The view must be attached at this point, because getViewContext is called before the
        // request goes out.
        LoadingUtil.show(getView().getViewContext(), "正在发送验证码...");
        apiClient.sendSmsCaptcha(model, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                // Dismissed before the view is told, in both branches of every callback, so the
                // dialog never outlives its request.
                LoadingUtil.dismiss();
                getView().onCaptchaSent();
            }

            @Override
            public void onError(NetException e) {
                LoadingUtil.dismiss();
                // Unlike the other methods, send failures go to showNetError with the whole
                // exception instead of code and message.
                getView().showNetError(e);
            }
        });
    }

    @Override
    public void checkMobile(String mobile) {
        LoadingUtil.show(getView().getViewContext(), "正在检查手机号...");
        apiClient.checkMobileExist(new MobileExistReqModel(mobile), new ResultCallback<MobileExistResModel>() {
            @Override
            public void onSuccess(MobileExistResModel resModel) {
                LoadingUtil.dismiss();
                // The response model is passed on unread, so the view decides what a registered or
                // unregistered mobile means.
                getView().onMobileChecked(resModel);
            }

            @Override
            public void onError(NetException e) {
                LoadingUtil.dismiss();
                getView().showError(e.getCode(), e.getErrorMessage());
            }
        });
    }

    @Override
    public void verifySmsCode(String mobile, String code, String type) {
        LoadingUtil.show(getView().getViewContext(), "正在验证...");
        apiClient.verifySmsCaptcha(new SmsCaptchaVerifyReqModel(mobile, code, type), new ResultCallback<VerifySmsCodeResultResModel>() {
            @Override
            public void onSuccess(VerifySmsCodeResultResModel resModel) {
                LoadingUtil.dismiss();
                // The verify result is handed over as it is; this presenter keeps no state between
                // calls.
                getView().onSmsCodeVerified(resModel);
            }

            @Override
            public void onError(NetException e) {
                LoadingUtil.dismiss();
                getView().showError(e.getCode(), e.getErrorMessage());
            }
        });
    }

    /**
     * Binds the verified mobile to the account; the server refuses a mobile that is already
     * registered, and that refusal reaches the view through showError.
     */
    @Override
    public void checkMobileRegistered(String mobile) {
        LoadingUtil.show(getView().getViewContext(), "正在绑定手机号...");
        apiClient.changeMobile(new ChangeMobileReqModel(mobile), new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                LoadingUtil.dismiss();
                // onMobileBound takes no data, so any success body is ignored.
                getView().onMobileBound();
            }

            @Override
            public void onError(NetException e) {
                LoadingUtil.dismiss();
                getView().showError(e.getCode(), e.getErrorMessage());
            }
        });
    }
}
