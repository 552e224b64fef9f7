/*
 * Drives sign-in for the login screen, followed by a ten-step data sync before the main page
 * opens. A password login fetches a public key, RSA-encrypts the password and posts it. A
 * WeChat-style login listens on RxBus for an auth code, checks whether the code is bound, and then
 * either logs in with it or sends the view to account binding. Both paths end in onLoginSuccess,
 * which stores the bearer token, picks a service site and calls loginWithSite; a successful site
 * login starts syncUserInfo. Each sync method waits 50 ms, shows its numbered progress message,
 * then runs the base presenter's step.
 */
package com.ixvoro.android.laiqu.ui.login;

import android.text.TextUtils;

import com.ixvoro.android.crypto.RsaUtils;
import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.api.ApiClient.ResultCallback;
import com.ixvoro.android.laiqu.base.config.SPConfig2;
import com.ixvoro.android.laiqu.base.log.AppLog;
import com.ixvoro.android.laiqu.base.model.SiteInfo;
import com.ixvoro.android.laiqu.base.model.UserInfo;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.base.util.JsonUtils;
import com.ixvoro.android.laiqu.base.util.KeyboardUtil;
import com.ixvoro.android.laiqu.base.util.RxBus;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.event.AppEvents;
import com.ixvoro.android.laiqu.model.request.LoginReqModel;
import com.ixvoro.android.laiqu.model.request.SiteLoginReqModel;
import com.ixvoro.android.laiqu.model.request.wechat.WechatLoginReqModel;
import com.ixvoro.android.laiqu.model.response.LoginResModel;
import com.ixvoro.android.laiqu.model.response.PublickeyResModel;
import com.ixvoro.android.laiqu.model.response.SiteLoginResModel;
import com.ixvoro.android.laiqu.model.response.wechat.WechatBindStatusResModel;
import com.ixvoro.android.laiqu.ui.base.status.BaseStatusPresenter;
import com.ixvoro.android.laiqu.util.AlipayUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The view is held as LoginContract.View2 through BaseStatusPresenter, which also supplies
 * apiClient, getView() and the sync steps reached via super.
 */
public class LoginPresenter extends BaseStatusPresenter<LoginContract.View2> implements LoginContract.Presenter {
    /**
     * Auth-event subscription on RxBus. The first loginWithWechat call sets it and it stays
     * non-null afterwards, so later calls reuse it instead of stacking another listener.
     */
    private Disposable subscription;
    /**
     * Collects the bus subscription and every sync timer so onDestroy can cancel them together; a
     * disposed CompositeDisposable also disposes anything added to it later.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public LoginPresenter(LoginContract.View2 view) {
        super(view);
    }

    // password 密码用公钥加密
    @Override
    public void login(final LoginReqModel loginReqModel) {
        // Shows the (1 / 10) progress message before the network round trips begin.
        getView().showMessage("(1 / 10)\u3000\u6b63\u5728\u767b\u5f55...");

        // A fresh key is requested on each login call, and only its success callback continues the
        // flow. A key request error goes straight to showLoginError with the exception's code and
        // text.
        apiClient.getPublicKey(new ResultCallback<PublickeyResModel>() {
            @Override
            public void onSuccess(PublickeyResModel resModel) {
                // 通过rsa密钥去加密
                String vcodeEncrypt = "";
                try {
                    // Any CR or LF in the encrypted text is removed so the password field is sent
                    // as one unbroken string.
                    vcodeEncrypt = RsaUtils.encrypt(loginReqModel.password, resModel.publicKey)
                            .replace("\r", "").replace("\n", "");
                } catch (Exception e) {
                    // Only the message is logged; the flow then falls into the stop-loading branch
                    // below.
                    AppLog.error("LoginPresenter", e.getMessage());
                }

                // Only a non-empty ciphertext moves the flow on; otherwise the login stops. The
                // caller's model is changed in place and holds the ciphertext from here on.
                if (!TextUtils.isEmpty(vcodeEncrypt)) {
                    loginReqModel.password = vcodeEncrypt;
                    loginRequest(loginReqModel);
                } else {
                    // No error is shown on this path; the view just leaves the loading state.
                    getView().stopLoading();
                }
            }

            @Override
            public void onError(NetException exception) {
                getView().showLoginError(exception.getCode(), exception.toString());
            }
        });
    }

    /**
     * Logs in with an auth code already confirmed as bound, via the wechatLogin endpoint, and
     * shares onLoginSuccess with the password path.
     */
    @Override
    public void bindAccount(String code) {
        getView().showMessage("(1 / 10)\u3000\u6b63\u5728\u767b\u5f55...");
        apiClient.wechatLogin(new WechatLoginReqModel(code), new ResultCallback<LoginResModel>() {
            @Override
            public void onSuccess(LoginResModel loginResModel) {
                onLoginSuccess(loginResModel);
            }

            @Override
            public void onError(NetException exception) {
                getView().showLoginError(exception.getCode(), exception.toString());
            }
        });
    }

    @Override
    public void loginWithWechat() {
        // If AlipayUtil reports the app missing, loading stops; otherwise authorize() is called.
        // The outcome is read from WechatAuthEvent posts on RxBus, not from authorize() itself.
        if (!AlipayUtil.isInstalled()) {
            getView().stopLoading();
        } else {
            AlipayUtil.authorize();
        }
        // The listener is attached only on the first call, and even when the app is missing, so a
        // later event reaches onWechatEvent once however often this method runs.
        if (subscription == null) {
            subscription = RxBus.getInstance()
                    .toObservable(AppEvents.WechatAuthEvent.class)
                    .subscribe(this::onWechatEvent);
            disposables.add(subscription);
        }
    }

    /**
     * TextUtils.isEmpty treats both null and empty codes as missing and ends loading; any other
     * code goes to the bind check.
     */
    private void onWechatEvent(AppEvents.WechatAuthEvent event) throws Exception {
        String code = event.getCode();
        if (TextUtils.isEmpty(code)) {
            getView().stopLoading();
        } else {
            checkWechatBind(code);
        }
    }

    /**
     * Asks the server whether this code is tied to an account. Status 1 continues into bindAccount
     * with the same code. Any other value shows the not-bound toast and hands the code and
     * nickname to the view's binding screen.
     */
    private void checkWechatBind(String wechatOpenId) {
        apiClient.checkWechatBind(new WechatLoginReqModel(wechatOpenId), new ResultCallback<WechatBindStatusResModel>() {
            @Override
            public void onSuccess(WechatBindStatusResModel wechatBindStatusResModel) {
                if (wechatBindStatusResModel.getBindStatus() == 1) {
                    bindAccount(wechatOpenId);
                } else {
                    ToastUtil.show(getView().getViewContext().getString(R.string.toast_account_not_bind));
                    getView().navigateToBindAccount(wechatOpenId, wechatBindStatusResModel.getWxNickName());
                }
            }

            @Override
            public void onError(NetException exception) {
                getView().showLoginError(exception.getCode(), exception.toString());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown and cancels pending sync timers and the bus listener, so
        // neither calls back into this presenter afterwards.
        disposables.dispose();
    }

    /**
     * 延迟50ms后展示状态信息并同步
     */
    @Override
    public void syncUserInfo() {
        // Observable.timer emits on RxJava's computation scheduler by default, and subscribeOn
        // does not move that emission; observeOn(mainThread) is what brings showSyncUserInfo onto
        // the main thread. Each later sync method repeats this pattern with its own step number.
        Disposable disposable = Observable.timer(50, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::showSyncUserInfo);
        disposables.add(disposable);
    }

    /**
     * The Long is the timer's single tick value and is ignored. The progress message goes up
     * first, then the base class performs the actual user-info sync.
     */
    private void showSyncUserInfo(Long __) throws Exception {
        getView().showMessage("(2 / 10)\u3000\u6b63\u5728\u540c\u6b65\u7528\u6237\u4fe1\u606f...");
        super.syncUserInfo();
    }

    @Override
    public void syncSiteInfo() {
        // Same tracked 50 ms main-thread timer as syncUserInfo, so an early onDestroy drops this
        // step.
        Disposable disposable = Observable.timer(50, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::showSyncSiteInfo);
        disposables.add(disposable);
    }

    /**
     * Shows step 3, then the base site-info sync.
     */
    private void showSyncSiteInfo(Long __) throws Exception {
        getView().showMessage("(3 / 10)\u3000\u6b63\u5728\u540c\u6b65\u670d\u52a1\u70b9\u4fe1\u606f...");
        super.syncSiteInfo();
    }

    @Override
    public void syncExpressCompany() {
        // Timer pattern for step 4; the disposable joins the shared container.
        Disposable disposable = Observable.timer(50, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::showSyncExpressCompany);
        disposables.add(disposable);
    }

    /**
     * Shows step 4, then the base express-company sync.
     */
    private void showSyncExpressCompany(Long __) throws Exception {
        getView().showMessage("(4 / 10)\u3000\u6b63\u5728\u540c\u6b65\u5feb\u9012\u516c\u53f8\u4fe1\u606f...");
        super.syncExpressCompany();
    }

    @Override
    public void syncRuleCode() {
        // Timer pattern for step 5.
        Disposable disposable = Observable.timer(50, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::showSyncRuleCode);
        disposables.add(disposable);
    }

    /**
     * Shows step 5, then the base rule-code sync.
     */
    private void showSyncRuleCode(Long __) throws Exception {
        getView().showMessage("(5 / 10)\u3000\u6b63\u5728\u540c\u6b65\u7f16\u53f7\u89c4\u5219\u4fe1\u606f...");
        super.syncRuleCode();
    }

    @Override
    public void syncExceptionType() {
        // Timer pattern for step 6.
        Disposable disposable = Observable.timer(50, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::showSyncExceptionType);
        disposables.add(disposable);
    }

    /**
     * Shows step 6, then the base exception-type sync.
     */
    private void showSyncExceptionType(Long __) throws Exception {
        getView().showMessage("(6 / 10)\u3000\u6b63\u5728\u540c\u6b65\u5f02\u5e38\u51fa\u5e93\u7c7b\u578b...");
        super.syncExceptionType();
    }

    @Override
    public void syncProblemType() {
        // Timer pattern for step 7.
        Disposable disposable = Observable.timer(50, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::showSyncProblemType);
        disposables.add(disposable);
    }

    /**
     * Shows step 7, then the base problem-type sync.
     */
    private void showSyncProblemType(Long __) throws Exception {
        getView().showMessage("(7 / 10)\u3000\u6b63\u5728\u540c\u6b65\u95ee\u9898\u4ef6\u7c7b\u578b...");
        super.syncProblemType();
    }

    @Override
    public void syncCustomerCare() {
        // Timer pattern for step 8.
        Disposable disposable = Observable.timer(50, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::showSyncCustomerCare);
        disposables.add(disposable);
    }

    /**
     * Shows step 8, then the base customer-care sync.
     */
    private void showSyncCustomerCare(Long __) throws Exception {
        getView().showMessage("(8 / 10)\u3000\u6b63\u5728\u540c\u6b65\u5ba2\u6237\u5173\u6000\u4fe1\u606f...");
        super.syncCustomerCare();
    }

    @Override
    public void syncWarehouseIntercept() {
        // Timer pattern for step 9.
        Disposable disposable = Observable.timer(50, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::showSyncWarehouseIntercept);
        disposables.add(disposable);
    }

    /**
     * Shows step 9, then the base warehouse-intercept sync.
     */
    private void showSyncWarehouseIntercept(Long __) throws Exception {
        getView().showMessage("(9 / 10)\u3000\u6b63\u5728\u540c\u6b65\u5165\u5e93\u62e6\u622a\u4fe1\u606f...");
        super.syncWarehouseIntercept();
    }

    @Override
    public void syncOther() {
        // Timer pattern for the last step.
        Disposable disposable = Observable.timer(50, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::showSyncOther);
        disposables.add(disposable);
    }

    /**
     * Shows the final 10 / 10 message, continuing the count that began with the login request's 1
     * / 10, then the base sync of remaining data.
     */
    private void showSyncOther(Long __) throws Exception {
        getView().showMessage("(10 / 10)\u3000\u6b63\u5728\u540c\u6b65\u5176\u4ed6\u4fe1\u606f...");
        super.syncOther();
    }

    /**
     * Final callback once syncing is done: shows a closing message, then tells the view login is
     * complete.
     */
    @Override
    public void onSyncSuccess() {
        getView().showMessage("\u6b63\u5728\u8fdb\u5165\u4e3b\u9875\u9762...");
        getView().onLoginSuccess();
    }

    @Override
    public void checkSiteSelect() {
        // Only a known user without a site code triggers onNoServiceSite; a null user info falls
        // to the else branch and just shows the fixed message. This method also runs after an
        // unrecognised site-login status.
        UserInfo userInfo = AccountUtil.getInstance().getUserInfo();
        if (userInfo != null && userInfo.serviceSiteCode == null) {
            getView().onNoServiceSite();
        } else {
            getView().showMessage("\u767b\u5f55");
        }
    }

    /**
     * Sends the model whose password is already encrypted; reached only from login() after
     * encryption produced text.
     */
    private void loginRequest(LoginReqModel loginReqModel) {
        apiClient.login(loginReqModel, new ResultCallback<LoginResModel>() {
            @Override
            public void onSuccess(LoginResModel loginResModel) {
                onLoginSuccess(loginResModel);
            }

            @Override
            public void onError(NetException exception) {
                getView().showLoginError(exception.getCode(), exception.toString());
            }
        });
    }

    private void onLoginSuccess(LoginResModel loginResModel) {
        // The token is stored with the Bearer prefix (token abc becomes "Bearer abc") before any
        // site check, so it is kept even when the user ends on the no-site screen.
        AccountUtil.getInstance().setToken("Bearer " + loginResModel.token);
        AccountUtil.getInstance().setUserId(loginResModel.userId);
        // No sites means no site login: the view is told and the flow stops, with token and user
        // id already saved.
        if (KeyboardUtil.isEmpty(loginResModel.serviceSites)) {
            getView().onNoServiceSite();
            return;
        }
        // Restores the site chosen in an earlier session; SPConfig2 holds it as JSON text for a
        // SiteLoginReqModel.
        SiteLoginReqModel siteLoginReq =
                JsonUtils.fromJson(SPConfig2.getInstance().getSiteLoginJson(), SiteLoginReqModel.class);
        boolean siteChecked = false;
        if (siteLoginReq != null) {
            if (siteLoginReq.serviceSiteCode != null && siteLoginReq.serviceProvideCode != null) {
                // The saved choice is kept only if both its site and provider codes match one
                // returned site; the loop has no break, but any match sets the flag. Example:
                // saved provider A, site S1 with returned [(A, S2), (A, S1)] keeps S1; saved site
                // S3 falls back to S2.
                for (LoginResModel.LoginServiceSite serviceSite : loginResModel.serviceSites) {
                    if (TextUtils.equals(serviceSite.serviceSiteCode, siteLoginReq.serviceSiteCode)
                            && TextUtils.equals(serviceSite.serviceProvideCode, siteLoginReq.serviceProvideCode)) {
                        siteChecked = true;
                    }
                }
            }
        }
        if (!siteChecked) {
            // Falls back to the first returned site; index 0 exists because the empty case
            // returned above. Constructor order is provider code, then site code.
            siteLoginReq = new SiteLoginReqModel(loginResModel.serviceSites.get(0).serviceProvideCode,
                    loginResModel.serviceSites.get(0).serviceSiteCode);
        }
        // The chosen site is written back under this user id, so the next login starts from it.
        SPConfig2.getInstance().saveSiteLoginJson(loginResModel.userId, JsonUtils.toJson(siteLoginReq));
        saveOpenServices(siteLoginReq, loginResModel.serviceSites);
    }

    /**
     * Copies each returned site into a UserInfo.OpenService with site code, provider code, name
     * and admin flag, keeping order, then starts the site login with the full list.
     */
    private void saveOpenServices(SiteLoginReqModel siteLoginReq, List<LoginResModel.LoginServiceSite> serviceSites) {
        List<UserInfo.OpenService> openServices = new ArrayList<>();
        for (LoginResModel.LoginServiceSite site : serviceSites) {
            UserInfo.OpenService openService = new UserInfo.OpenService();
            openService.serviceSiteCode = site.serviceSiteCode;
            openService.serviceProvideCode = site.serviceProvideCode;
            openService.serviceSiteName = site.serviceSiteName;
            openService.isAdmin = site.isAdmin;
            openServices.add(openService);
        }
        loginWithSite(siteLoginReq, openServices);
    }

    /**
     * 请求站点登录
     *
     * @param siteLoginReq 站点登录model
     */
    @Override
    public void loginWithSite(SiteLoginReqModel siteLoginReq, List<UserInfo.OpenService> openServices) {
        apiClient.siteLogin(siteLoginReq, new ResultCallback<SiteLoginResModel>() {
            @Override
            public void onSuccess(SiteLoginResModel siteLoginResModel) {
                // Focus is saved before the status check, and a null response counts as not
                // focused.
                AccountUtil.getInstance().setFocus(siteLoginResModel != null && siteLoginResModel.isFocus == 1);
                // A non-null response with state other than 1 is a refusal, and statusCode picks
                // the lock type passed to the view: 4031 gives 1, 4033 gives 4, 4032 gives 2 or 0.
                // Any other code toasts lockedReason and rechecks the site selection.
                if (siteLoginResModel != null && siteLoginResModel.state != 1) {
                    if (TextUtils.equals(siteLoginResModel.statusCode, "4031")) {
                        getView().showSiteLocked(siteLoginResModel, siteLoginReq, 1, openServices);
                    } else if (TextUtils.equals(siteLoginResModel.statusCode, "4032")) {
                        // Type 2 needs both isFocus 1 and a positive lockedDays. For example,
                        // isFocus 1 with lockedDays 3 gives 2, while lockedDays 0 or isFocus 0
                        // gives 0.
                        final int type = siteLoginResModel.isFocus == 1 && siteLoginResModel.lockedDays > 0 ? 2 : 0;
                        getView().showSiteLocked(siteLoginResModel, siteLoginReq, type, openServices);
                    } else if (TextUtils.equals(siteLoginResModel.statusCode, "4033")) {
                        getView().showSiteLocked(siteLoginResModel, siteLoginReq, 4, openServices);
                    } else {
                        ToastUtil.show(siteLoginResModel.lockedReason);
                        checkSiteSelect();
                    }
                } else {
                    // Reached when state is 1 and also when the response is null. The saved site
                    // comes from the request model, not the response, and then the numbered sync
                    // chain starts at syncUserInfo.
                    SiteInfo siteInfo = new SiteInfo();
                    siteInfo.serviceProvideCode = siteLoginReq.serviceProvideCode;
                    siteInfo.serviceSiteCode = siteLoginReq.serviceSiteCode;
                    AccountUtil.getInstance().saveSiteInfo(siteInfo);
                    syncUserInfo();
                }
            }

            @Override
            public void onError(NetException exception) {
                // A failed site login reports through the same showLoginError as the earlier
                // requests.
                getView().showLoginError(exception.getCode(), exception.toString());
            }
        });
    }

}
