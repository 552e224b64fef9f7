/*
 * Turns each view action into one ApiClient call. A loading indicator is shown before the call and
 * dismissed first in both callbacks, and then the view gets either the result or showError with
 * the error's code and toString text. addStaff picks the endpoint by whether a mobile is given,
 * while registerStaff always goes through addUser. apiClient and getView come from BasePresenter.
 */
package com.ixvoro.android.laiqu.ui.my.info.user.manage;

import android.text.TextUtils;

import com.ixvoro.android.laiqu.api.ApiClient;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.model.request.SmsCaptchaReqModel;
import com.ixvoro.android.laiqu.model.request.SmsCaptchaVerifyReqModel;
import com.ixvoro.android.laiqu.model.request.UserAddReqModel;
import com.ixvoro.android.laiqu.model.response.BindSubAccountVerifyResModel;
import com.ixvoro.android.laiqu.model.response.UserAddNoPhoneResModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter;

/**
 * Every request shows a loading indicator; errors go to the view with the server's code.
 */
public class UserAddPresenter extends BasePresenter<UserAddContract.View> implements UserAddContract.Presenter {

    public UserAddPresenter(UserAddContract.View view) {
        super(view);
    }

    @Override
    public void sendSmsCaptcha(SmsCaptchaReqModel request) {
        // The view must be attached here, since its context hosts the indicator.
        LoadingUtil.show(getView().getViewContext(), "验证码发送中...", false);
        apiClient.sendSmsCaptcha(request, new ApiClient.ResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                // Dismissed in both callbacks, so the indicator never outlasts the reply.
                LoadingUtil.dismiss();
                getView().onSmsCodeSent();
            }

            @Override
            public void onError(NetException error) {
                LoadingUtil.dismiss();
                getView().showError(error.getCode(), error.toString());
            }
        });
    }

    @Override
    public void verifySubAccount(String mobile, String smsCode) {
        LoadingUtil.show(getView().getViewContext(), "手机号验证中...", false);
        // The third field is fixed to "bindSubAccount" for this check.
        SmsCaptchaVerifyReqModel request = new SmsCaptchaVerifyReqModel(mobile, smsCode, "bindSubAccount");
        apiClient.bindSubAccountVerify(request, new ApiClient.ResultCallback<BindSubAccountVerifyResModel>() {
            @Override
            public void onSuccess(BindSubAccountVerifyResModel result) {
                LoadingUtil.dismiss();
                getView().onSubAccountVerified(result);
            }

            @Override
            public void onError(NetException error) {
                LoadingUtil.dismiss();
                getView().showError(error.getCode(), error.toString());
            }
        });
    }

    @Override
    public void addStaff(UserAddReqModel request) {
        // A null and an empty mobile both take the no-phone path.
        if (TextUtils.isEmpty(request.mobile)) {
            LoadingUtil.show(getView().getViewContext(), "员工添加中...", false);
            apiClient.addUserNoPhone(request, new ApiClient.ResultCallback<UserAddNoPhoneResModel>() {
                @Override
                public void onSuccess(UserAddNoPhoneResModel result) {
                    LoadingUtil.dismiss();
                    getView().onAddNoPhoneSuccess(result);
                }

                @Override
                public void onError(NetException error) {
                    LoadingUtil.dismiss();
                    getView().showError(error.getCode(), error.toString());
                }
            });
        } else {
            // With a mobile, addStaff sends the same request that registerStaff would.
            addUser(request);
        }
    }

    @Override
    public void registerStaff(UserAddReqModel request) {
        addUser(request);
    }

    /**
     * Shared by addStaff with a mobile and by registerStaff; both end in onAddStaffSuccess.
     */
    private void addUser(UserAddReqModel request) {
        LoadingUtil.show(getView().getViewContext(), "员工添加中...", false);
        // The reply body is not read; only success or failure reaches the view.
        apiClient.addUser(request, new ApiClient.ResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                LoadingUtil.dismiss();
                getView().onAddStaffSuccess();
            }

            @Override
            public void onError(NetException error) {
                LoadingUtil.dismiss();
                getView().showError(error.getCode(), error.toString());
            }
        });
    }
}
