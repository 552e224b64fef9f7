/*
 * Shows the signed-in user's settings from the cached UserInfo and handles navigation for user
 * name, user code, password and devices, plus logout, mobile change and WeChat binding. initView
 * draws the cached data, asks the presenter to reload it, and wires clicks and RxBus events into
 * the handlers below. WeChat authorization codes come back as WechatAuthEvent, and
 * pendingMobileChange and bindState together decide whether a code logs in, binds or unbinds. SMS
 * verification screens answer through onActivityResult, with request code 7016 for unbinding and
 * 7017 for changing the mobile.
 */
package com.ixvoro.android.laiqu.ui.my.info.user;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.bpush.BPush;
import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.application.BaseApplication;
import com.ixvoro.android.laiqu.base.analytics.AnalyticsTracker;
import com.ixvoro.android.laiqu.base.config.SPConfig2;
import com.ixvoro.android.laiqu.base.model.UserInfo;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.base.util.KeyboardUtil;
import com.ixvoro.android.laiqu.base.util.MoneyFormatter;
import com.ixvoro.android.laiqu.base.util.RxBus;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.base.AppConfig;
import com.ixvoro.android.laiqu.event.AppEvents;
import com.ixvoro.android.laiqu.databinding.UserInfoBinding;
import com.ixvoro.android.laiqu.model.request.LoginReqModel;
import com.ixvoro.android.laiqu.ui.BindingView;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.util.AlipayUtil;
import com.ixvoro.android.route.Router;
import com.jakewharton.rxbinding3.view.RxView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;

public class UserInfoActivity extends AppCompatActivity implements BindingView<UserInfoBinding>, UserInfoContract.View2 {

    private UserInfoBinding binding;
    private UserInfoContract.Presenter presenter;
    private CompositeDisposable disposables;
    /**
     * Marks that the next WeChat auth code belongs to a mobile change rather than binding or
     * unbinding. It is cleared when a code is consumed, the account-login check takes over or a
     * WeChat authorization starts.
     */
    private boolean pendingMobileChange = false;
    /**
     * The click subscription on binding.c, which refreshUi adds while user-code editing is allowed
     * and disposes once it is not.
     */
    private Disposable mobileDisposable;

    /**
     * A snapshot of the account cache; initView and MobileBoundEvent re-read it before each
     * refreshUi.
     */
    private UserInfo userInfo;

    /**
     * Adds nothing beyond the superclass; setup happens in initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public BasePresenter2 getPresenter() {
        return presenter;
    }

    @Override
    public void setBinding(UserInfoBinding binding) {
        this.binding = binding;
    }

    @Override
    public void initPresenter() {
        this.presenter = new UserInfoPresenter(this);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_info;
    }

    /**
     * With no cached user it returns before loadUserInfo and before any click or event is wired.
     * refreshUi runs first, so cached values show while the reload is pending.
     */
    @Override
    public void initView() {
        disposables = new CompositeDisposable();
        userInfo = AccountUtil.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }

        refreshUi();
        presenter.loadUserInfo();

        Disposable userNameClick = RxView.clicks(binding.j)
                .subscribe((Unit event) -> editUserName(event));
        disposables.add(userNameClick);

        Disposable logoutClick = RxView.clicks(binding.a)
                .subscribe((Unit event) -> onLogoutClick(event));
        disposables.add(logoutClick);

        Disposable mobileClick = RxView.clicks(binding.e)
                .subscribe((Unit event) -> onMobileClick(event));
        disposables.add(mobileClick);

        Disposable wechatClick = RxView.clicks(binding.d)
                .subscribe((Unit event) -> onWechatClick(event));
        disposables.add(wechatClick);

        // 微信授权成功回调
        Disposable wechatEvent = RxBus.getInstance().toObservable(AppEvents.WechatAuthEvent.class)
                .subscribe((AppEvents.WechatAuthEvent event) -> onWechatAuthResult(event));
        disposables.add(wechatEvent);

        Disposable passwordClick = RxView.clicks(binding.h)
                .subscribe((Unit event) -> onPasswordClick(event));
        disposables.add(passwordClick);

        Disposable deviceClick = RxView.clicks(binding.f)
                .subscribe((Unit event) -> onDeviceClick(event));
        disposables.add(deviceClick);

        // The mobile-bound observer registers its Disposable in onSubscribe so it is released with
        // the others; errors and completion are ignored.
        RxBus.getInstance().toObservable(AppEvents.MobileBoundEvent.class)
                .subscribe(new Observer() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Object event) {
                        onMobileBound((AppEvents.MobileBoundEvent) event);
                    }

                    // Re-reads the account cache instead of using the event, so the screen shows
                    // whatever mobile was stored when the event arrived.
                    public void onMobileBound(AppEvents.MobileBoundEvent event) {
                        userInfo = AccountUtil.getInstance().getUserInfo();
                        if (userInfo == null) {
                            return;
                        }
                        refreshUi();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Static because the navigation needs no activity state, only the analytics event and the
     * route.
     */
    private static void editUserName(Unit event) throws Exception {
        AnalyticsTracker.onEvent("个人设置", "编辑用户名");
        Router.build("/my/info/user/setting/UserNameSettingActivity").navigate();
    }

    /**
     * Only the dialog's positive button calls presenter.logout; the negative button just dismisses
     * it.
     */
    private void onLogoutClick(Unit e) throws Exception {
        new AlertDialog.Builder(getViewContext())
                .setMessage("是否退出登录")
                .setPositiveButton("确定", (dialog, which) -> onLogoutConfirmed(dialog, which))
                .setNegativeButton("取消", null)
                .show();
    }

    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        presenter.logout();
    }

    /**
     * There are three routes. With no mobile it opens phone registration. An "account" login
     * clears the pending flag and sends the stored mobile and password to changeMobile, whose
     * answer comes to onMobileCheck. Any other login starts authorization and sets
     * pendingMobileChange to what authorize returns, so the next code goes to loginWithWechat only
     * when that result was true.
     */
    private void onMobileClick(Unit event) throws Exception {
        // 如果没有设置手机号码，就到绑定手机号界面
        if (TextUtils.isEmpty(userInfo.mobile)) {
            AnalyticsTracker.onEvent("个人设置", "绑定手机号");
            Router.build("/register/PhoneRegisterActivity")
                    .withString("title", "更换手机号")
                    .navigate();
        } else {
            AnalyticsTracker.onEvent("个人设置", "更换手机号");
            // 账号登录时，请求后台校验
            if ("account".equals(AccountUtil.getInstance().getLoginType())) {
                pendingMobileChange = false;
                presenter.changeMobile(new LoginReqModel(userInfo.mobile, AccountUtil.getInstance().getPassword()));
                return;
            }
            // 其他登录方式走授权流程
            pendingMobileChange = AlipayUtil.authorize();
        }
    }

    /**
     * bindState 1 is the bound state set by updateBindState. When bound, confirming leads to
     * handleWechatBind. Otherwise authorization starts with the pending flag cleared, so the
     * returned code goes to bindWechatAccount.
     */
    private void onWechatClick(Unit event) throws Exception {
        // 如果是已绑定的，那就是解绑定
        if (bindState == 1) {
            new AlertDialog.Builder(this)
                    .setTitle("是否确认解除微信绑定？")
                    .setMessage(getResources().getText(R.string.unbind_account_hint))
                    .setPositiveButton("解除绑定", (dialog, which) -> onUnbindConfirmed(dialog, which))
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            pendingMobileChange = false;
            AlipayUtil.authorize();
        }
    }

    private void onUnbindConfirmed(DialogInterface dialog, int which) {
        handleWechatBind();
    }

    /**
     * Empty codes are dropped. A pending mobile change takes priority over binding. Otherwise
     * bindState 1 sends the code to unbindWechat with the other two arguments empty, and any other
     * state sends it to bindWechatAccount.
     */
    private void onWechatAuthResult(AppEvents.WechatAuthEvent event) throws Exception {
        String code = event.getCode();
        if (!TextUtils.isEmpty(code)) {
            if (pendingMobileChange) {
                pendingMobileChange = false;
                presenter.loginWithWechat(code);
            } else {
                if (bindState == 1) {
                    presenter.unbindWechat(code, "", "");
                } else {
                    presenter.bindWechatAccount(code);
                }
            }
        }
    }

    private static void onPasswordClick(Unit e) throws Exception {
        AnalyticsTracker.onEvent("个人设置", "修改登录密码");
        Router.build("/my/pwd/ModifyPwdActivity").navigate();
    }

    private static void onDeviceClick(Unit e) throws Exception {
        AnalyticsTracker.onEvent("个人设置", "登录设备管理");
        Router.build("/my/device/LoginDeviceActivity").navigate();
    }

    @Override
    public CompositeDisposable getDisposables() {
        return disposables;
    }

    /**
     * The answer to changeMobile. hasMobile opens registration at once. Otherwise needVerify opens
     * SMS device validation for request 7017, and without it the user is sent to login with the
     * task cleared.
     */
    @Override
    public void onMobileCheck(boolean hasMobile, boolean needVerify) {
        if (hasMobile) {
            Router.build("/register/PhoneRegisterActivity")
                    .withString("title", "更换手机号")
                    .navigate();
        } else {
            if (needVerify) {
                // 需要验证时，先短信验证
                Router.build("/verify/SmsVerifyActivity")
                        .withString("VERIFY_SMS_TYPE", "validateDevice")
                        .withString("mobile", userInfo.mobile)
                        .navigateForResult(this, 7017);
            } else {
                // 否则跳转到登录界面
                Router.build("/login/LoginActivity").navigateClearTask();
            }
        }
    }

    /**
     * Tracks the logout, quietly stops push and clears the stored account, then opens login with
     * the task cleared.
     */
    @Override
    public void onLogout() {
        AnalyticsTracker.trackLogout();
        BPush.getInstance().logoutQuietly();
        AccountUtil.getInstance().clearAccount();
        // 跳转到登录界面
        Router.build("/login/LoginActivity").navigateClearTask();
        ToastUtil.show("已退出登录");
    }

    /**
     * User-code editing follows isAllowModifyUserCode: when allowed, binding.c is clickable and
     * subscribed; when not, its subscription is disposed and removed. An empty or null mobile
     * shows blank text with "去绑定"; otherwise it shows the formatted mobile with "更换手机号".
     */
    private void refreshUi() {
        if (userInfo.isAllowModifyUserCode) {
            binding.c.setClickable(true);
            binding.b.setVisibility(View.VISIBLE);
            mobileDisposable = RxView.clicks(binding.c)
                    .subscribe((Unit e) -> onUserCodeClick(e));
            disposables.add(mobileDisposable);
        } else {
            binding.c.setClickable(false);
            binding.b.setVisibility(View.GONE);
            if (mobileDisposable != null) {
                mobileDisposable.dispose();
                disposables.remove(mobileDisposable);
            }
        }

        binding.k.setText(userInfo.userCode);

        binding.i.setText(userInfo.nickName);

        if (TextUtils.isEmpty(userInfo.mobile)) {
            binding.g.setText("");
            binding.e.setText("去绑定");
        } else {

            binding.g.setText(MoneyFormatter.formatMobile(userInfo.mobile));
            binding.e.setText("更换手机号");
        }
    }

    private static void onUserCodeClick(Unit e) throws Exception {
        Router.build("/my/info/user/setting/UserCodeSettingActivity").navigate();
    }

    /**
     * Stays 0 until showBindState or onWechatUnbound sets it. A value of 1 means bound and
     * switches the WeChat button and auth codes to unbinding.
     */
    private int bindState;

    @Override
    public void showBindState(int bindState, String nickname) {
        updateBindState(bindState, nickname);
    }

    /**
     * Does not set bindState itself; it reloads user info after binding.
     */
    @Override
    public void onWechatBound() {
        ToastUtil.show("绑定成功");
        presenter.loadUserInfo();
    }

    @Override
    public void onWechatUnbound() {
        ToastUtil.show("解绑成功");
        updateBindState(0, "");
    }

    /**
     * Acts only when a mobile is stored, sending the user to SMS verification for unbinding; with
     * no mobile it does nothing.
     */
    @Override
    public void onWechatCheck() {
        if (!TextUtils.isEmpty(getMobile())) {
            verifyForUnbind();
        }
    }

    /**
     * Any value other than 1 is treated as unbound and clears the nickname.
     */
    private void updateBindState(int bindState, String nickname) {
        this.bindState = bindState;
        if (bindState == 1) {
            binding.l.setText(nickname);
            binding.d.setText("去解绑");
        } else {
            binding.l.setText("");
            binding.d.setText("未绑定");
        }
    }

    /**
     * Only RESULT_OK is handled. Request 7016 unbinds with an empty code plus the key and mobile
     * that verification returned. Request 7017 opens registration only when a non-empty key came
     * back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 7016) {
                String key = data.getStringExtra("key");
                String mobile = data.getStringExtra("mobile");
                // 验证后解除绑定
                presenter.unbindWechat("", key, mobile);
            }

            if (requestCode == 7017) {
                String key = data.getStringExtra("key");
                if (!TextUtils.isEmpty(key)) {
                    Router.build("/register/PhoneRegisterActivity")
                            .withString("title", "更换手机号")
                            .navigate();
                }
            }
        }
    }

    /**
     * Runs after the unbind is confirmed. Without WeChat installed, a stored mobile leads to SMS
     * verification (7016), and no mobile opens the app store and shows a toast. With WeChat
     * installed it clears the pending flag and authorizes, so the code reaches unbindWechat
     * through onWechatAuthResult while bindState is 1.
     */
    private void handleWechatBind() {
        IWXAPI api = WXAPIFactory.createWXAPI(com.ixvoro.android.laiqu.base.AppConfig.getContext(), AppConfig.getWxAppId());
        if (!api.isWXAppInstalled()) {
            // 有手机号时，先短信验证再解绑
            if (!TextUtils.isEmpty(getMobile())) {
                verifyForUnbind();
            } else {
                // 跳转地址或者应用市场进行安装
                KeyboardUtil.openAppStore(BaseApplication.getContext(), "com.tencent.mm", "https://weixin.qq.com/cgi-bin/readtemplate?t=w_down");
                ToastUtil.show("未安装微信，请安装后重试");
            }
            return;
        }

        pendingMobileChange = false;
        AlipayUtil.authorize();
    }

    private void verifyForUnbind() {
        Router.build("/verify/SmsVerifyActivity")
                .withString("VERIFY_SMS_TYPE", "unBindWx")
                .withString("mobile", getMobile())
                .navigateForResult(this, 7016);
    }

    /**
     * Reads the account cache afresh instead of the userInfo field; with no cached user it returns
     * an empty string.
     */
    private String getMobile() {
        return AccountUtil.getInstance().getUserInfo() != null ? AccountUtil.getInstance().getUserInfo().mobile : "";
    }

    @Override
    public String getPageTitle() {
        return "个人设置";
    }
}
