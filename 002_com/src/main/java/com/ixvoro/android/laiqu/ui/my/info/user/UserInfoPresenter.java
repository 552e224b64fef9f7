/*
 * Handles the account screen's network actions: re-login with a changed mobile or a WeChat code,
 * logout, WeChat bind status, binding and unbinding. Each action shows a loading dialog, calls
 * ApiClient asynchronously and reports to the view from the callbacks. The password path needs an
 * order: changeMobile stores the request in loginRequest, and performLogin later fills in the
 * password and sends it. Both login paths end in handleLoginResult, which stores the bearer token
 * and picks a service site. loginWithSite then logs in to that site, and its reply decides whether
 * onMobileCheck reports success.
 */
package com.ixvoro.android.laiqu.ui.my.info.user;

import com.ixvoro.android.laiqu.api.ApiClient;
import com.ixvoro.android.laiqu.api.ApiClient.ResultCallback;
import com.ixvoro.android.laiqu.base.config.SPConfig2;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.base.util.JsonUtils;
import com.ixvoro.android.laiqu.base.util.KeyboardUtil;
import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.base.model.SiteInfo;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.model.request.LoginReqModel;
import com.ixvoro.android.laiqu.model.request.SiteLoginReqModel;
import com.ixvoro.android.laiqu.model.request.wechat.WechatBindReqModel;
import com.ixvoro.android.laiqu.model.request.wechat.WechatLoginReqModel;
import com.ixvoro.android.laiqu.model.request.wechat.WechatUnbindReqModel;
import com.ixvoro.android.laiqu.model.response.LoginResModel;
import com.ixvoro.android.laiqu.model.response.SiteLoginResModel;
import com.ixvoro.android.laiqu.model.response.wechat.WechatBindStatusResModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter;
import com.ixvoro.android.route.Router;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.View2>
        implements UserInfoContract.Presenter {

    /**
     * Set by changeMobile and completed by performLogin; it stays null until changeMobile runs.
     */
    private LoginReqModel loginRequest;

    public UserInfoPresenter(UserInfoContract.View2 view) {
        super(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void changeMobile(LoginReqModel request) {
        LoadingUtil.show(getView().getViewContext(), "页面跳转中...");
        this.loginRequest = request;
        // The request is stored before encryptPassword is called so that performLogin, which reads
        // loginRequest, finds it set.
        encryptPassword(request.password);
    }

    @Override
    public void loginWithWechat(String code) {
        LoadingUtil.show(getView().getViewContext(), "页面跳转中...");
        // The WeChat authorization code is exchanged for a login, with the same result and error
        // handling as the password login.
        apiClient.wechatLogin(new WechatLoginReqModel(code), new ResultCallback<LoginResModel>() {
            @Override
            public void onSuccess(LoginResModel result) {
                handleLoginResult(result);
            }

            @Override
            public void onError(NetException exception) {
                handleLoginError(exception);
            }
        });
    }

    @Override
    protected void performLogin(String password) {
        // Replaces the password in the stored request with the value passed in; it throws
        // NullPointerException if changeMobile has not set loginRequest.
        loginRequest.password = password;
        apiClient.login(loginRequest, new ResultCallback<LoginResModel>() {
            @Override
            public void onSuccess(LoginResModel result) {
                handleLoginResult(result);
            }

            @Override
            public void onError(NetException exception) {
                handleLoginError(exception);
            }
        });
    }

    @Override
    protected void onLoginSecondary(String pinCode, String pinToken) {
    }

    /**
     * Checks run in order: no service sites clears the account and reports failure;
     * isValidatedDevice == 0 keeps the token and asks for device validation (second flag true);
     * otherwise the site login runs and keeps the loading dialog open.
     */
    private void handleLoginResult(LoginResModel result) {
        // The token is stored with the "Bearer " prefix before any check, so the device-validation
        // branch keeps it.
        AccountUtil.getInstance().setToken("Bearer " + result.token);
        if (KeyboardUtil.isEmpty(result.serviceSites)) {
            LoadingUtil.dismiss();
            ToastUtil.show("未绑定服务点信息，请重新登录");
            AccountUtil.getInstance().clearAccount();
            getView().onMobileCheck(false, false);
        } else if (result.isValidatedDevice == 0) {
            LoadingUtil.dismiss();
            ToastUtil.show("请验证安全设备");
            getView().onMobileCheck(false, true);
        } else {
            // A previously saved site wins over the response; with sites [A, B] and none saved, A
            // is used.
            SiteInfo siteInfo = AccountUtil.getInstance().getSiteInfo();
            if (siteInfo != null) {
                loginWithSite(siteInfo.serviceProvideCode, siteInfo.serviceSiteCode);
            } else {
                loginWithSite(result.serviceSites.get(0).serviceProvideCode,
                        result.serviceSites.get(0).serviceSiteCode);
            }
        }
    }

    /**
     * Shared by the password and WeChat logins: the error text is toasted, the account is cleared
     * and the view learns that the check failed with no device step.
     */
    private void handleLoginError(NetException exception) {
        LoadingUtil.dismiss();
        ToastUtil.show(exception.toString());
        AccountUtil.getInstance().clearAccount();
        getView().onMobileCheck(false, false);
    }

    @Override
    public void logout() {
        LoadingUtil.show(getView().getViewContext(), "正在退出登录...", false);
        // On error only a toast is shown, and onLogout is not called.
        apiClient.logout(new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                LoadingUtil.dismiss();
                getView().onLogout();
            }

            @Override
            public void onError(NetException exception) {
                LoadingUtil.dismiss();
                ToastUtil.show(exception.toString());
            }
        });
    }

    private void loginWithSite(String serviceProviderCode, String serviceSiteCode) {
        SiteLoginReqModel siteInfoReq = new SiteLoginReqModel(serviceProviderCode, serviceSiteCode);
        // The chosen site is saved as JSON before the request, so it stays saved even if the site
        // login fails.
        SPConfig2.getInstance().saveSiteLoginJson(JsonUtils.toJson(siteInfoReq));
        apiClient.siteLogin(siteInfoReq, new ResultCallback<SiteLoginResModel>() {
            @Override
            public void onSuccess(SiteLoginResModel result) {
                // Focus is true only for a non-null result with isFocus == 1.
                AccountUtil.getInstance().setFocus(result != null && result.isFocus == 1);
                // Any state other than 1 opens the login screen with change_service_site set; a
                // null result takes the success branch.
                if (result != null && result.state != 1) {
                    Router.build("/login/LoginActivity")
                            .withBoolean("change_service_site", true)
                            .navigate();
                } else {
                    LoadingUtil.dismiss();
                    getView().onMobileCheck(true, false);
                }
            }

            @Override
            public void onError(NetException exception) {
                LoadingUtil.dismiss();
                ToastUtil.show(exception.toString());
                AccountUtil.getInstance().clearAccount();
                getView().onMobileCheck(false, false);
            }
        });
    }

    @Override
    public void loadUserInfo() {
        LoadingUtil.show(getView().getViewContext(), "数据获取中...");
        apiClient.getWechatBindStatus(new ResultCallback<WechatBindStatusResModel>() {
            @Override
            public void onSuccess(WechatBindStatusResModel result) {
                LoadingUtil.dismiss();
                getView().showBindState(result.getBindStatus(), result.getWxNickName());
            }

            @Override
            public void onError(NetException exception) {
                LoadingUtil.dismiss();
                ToastUtil.show(exception.toString());
            }
        });
    }

    @Override
    public void bindWechatAccount(String code) {
        LoadingUtil.show(getView().getViewContext(), "正在绑定微信账号...");
        WechatBindReqModel model = new WechatBindReqModel();
        model.setCode(code);
        apiClient.rebindWechat(model, new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                LoadingUtil.dismiss();
                getView().onWechatBound();
            }

            @Override
            public void onError(NetException exception) {
                LoadingUtil.dismiss();
                ToastUtil.show(exception.toString());
            }
        });
    }

    @Override
    public void unbindWechat(String name, String mobile, String idNo) {
        LoadingUtil.show(getView().getViewContext(), "正在解绑微信账号...");
        apiClient.unbindWechat(new WechatUnbindReqModel(name, mobile, idNo), new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                LoadingUtil.dismiss();
                getView().onWechatUnbound();
            }

            @Override
            public void onError(NetException exception) {
                LoadingUtil.dismiss();
                ToastUtil.show(exception.toString());
                // Besides the toast, error code 7016 also asks the view to start a WeChat check.
                if (exception.getCode() == 7016) {
                    getView().onWechatCheck();
                }
            }
        });
    }
}
