/*
 * Runs the login screen: it checks the typed credentials, starts an account or WeChat login
 * through the presenter, and reacts to the presenter's callbacks for success, error, account
 * binding, locked site and missing site. The loginType field decides which layout is shown and
 * which button, spinner and request are used. setLoading and the two animators switch both buttons
 * between idle and busy, and failCount locks login after five failures. setBinding and
 * initPresenter must run before initView, which creates the disposables and wires every click.
 * Results come back through request codes 101 and 102 and through DeviceCheckEvent on RxBus.
 */
package com.ixvoro.android.laiqu.ui.login;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.base.config.SPConfig2;
import com.ixvoro.android.laiqu.base.model.UserInfo;
import com.ixvoro.android.laiqu.base.analytics.AnalyticsTracker;
import com.ixvoro.android.laiqu.base.log.ErrorReporter;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.base.util.DensityUtils;
import com.ixvoro.android.laiqu.base.util.JsonUtils;
import com.ixvoro.android.laiqu.base.util.KeyboardUtil;
import com.ixvoro.android.laiqu.base.util.PermissionUtil;
import com.ixvoro.android.laiqu.base.util.RxBus;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.base.util.Validator;
import com.ixvoro.android.laiqu.databinding.LoginBinding;
import com.ixvoro.android.laiqu.event.AppEvents;
import com.ixvoro.android.laiqu.model.request.LoginReqModel;
import com.ixvoro.android.laiqu.model.request.SiteLoginReqModel;
import com.ixvoro.android.laiqu.model.response.SiteLoginResModel;
import com.ixvoro.android.laiqu.model.view.StatusBarModel;
import com.ixvoro.android.laiqu.ui.BaseView;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.ui.login.bind.BindAccountActivity;
import com.ixvoro.android.laiqu.ui.my.update.UpdateChecker;
import com.ixvoro.android.laiqu.util.LQURLSpan;
import com.ixvoro.android.laiqu.widget.ChangeSiteDialog;
import com.ixvoro.android.laiqu.widget.SimpleTextWatcher;
import com.ixvoro.android.laiqu.widget.SiteLockedDialog;
import com.ixvoro.android.laiqu.widget.UserAgreementDialog;
import com.ixvoro.android.route.Router;

import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * Implements both the generic BaseView hooks (layout, binding, presenter, status bar) and the
 * login view callbacks that LoginPresenter drives.
 */
public class LoginActivity extends AppCompatActivity implements BaseView, LoginContract.View2 {

    /**
     * 展示摇一摇动画
     */
    ObjectAnimator shakeAnimator;
    /**
     * 显示loading动画
     */
    ObjectAnimator loadingAnimator;
    // 当前登录方式
    private String loginType;
    /**
     * Assigned only through setBinding, so every method that touches views needs setBinding to
     * have run first.
     */
    private LoginBinding binding;
    // 登录页面Presenter
    private LoginContract.Presenter presenter;
    // Dispose
    private CompositeDisposable disposables;
    // 服务点锁定Dialog
    private SiteLockedDialog siteLockedDialog;

    // 登录失败次数
    private int failCount = 0;
    // 版本号点击次数
    private int clickCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UpdateChecker singleton, which initView may have used through the
        // show_update path.
        UpdateChecker.getInstance().release();
    }

    /**
     * Only RESULT_OK results are handled. Code 101 comes from the site edit page opened in
     * onEditSite, and 102 comes from BindAccountActivity opened in navigateToBindAccount.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // After the site is edited, the lock dialog is closed and login is retried with the
            // current loginType. Without an open dialog, nothing is retried.
            if (requestCode == 101) {
                // 修改服务点信息
                if (siteLockedDialog != null) {
                    siteLockedDialog.dismiss();
                    autoClickLogin();
                }
            } else if (requestCode == 102) {
                // 绑定账号
                setLoading(false);
                // Puts the buttons into the busy state (setLoading(false) above) and starts the
                // spinner before the binding request, so that a later stopLoading or
                // onLoginSuccess can restore them.
                startLoadingAnimation();
                // Reads the "code" extra that navigateToBindAccount put on the intent it sent to
                // BindAccountActivity.
                presenter.bindAccount(data.getStringExtra("code"));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1001 is the request code used in initView. A denial is only reported here;
        // checkLoginPrerequisites blocks the login later.
        if (requestCode == 1001 && !PermissionUtil.isAllGranted(grantResults)) {
            ToastUtil.show("请在设置管理中配置权限, 否则无法登录");
        }
    }

    @Override
    public String getPageTitle() {
        // 导航栏 title
        return "登录";
    }

    @Override
    public int getLayoutId() {
        return R.layout.login;
    }

    @Override
    public BasePresenter2 getPresenter() {
        return presenter;
    }

    @Override
    public void setBinding(ViewDataBinding t) {
        // The cast requires the layout returned by getLayoutId to produce a LoginBinding.
        this.binding = (LoginBinding) t;
    }

    @Override
    public void initPresenter() {
        // The presenter gets this activity as its View2 and calls back into the methods below.
        presenter = new LoginPresenter(this);
    }

    /**
     * Reads binding.getRoot(), so this must not be called before setBinding.
     */
    @Override
    public StatusBarModel getStatusBarModel() {
        // 白色状态栏
        return new StatusBarModel(Color.WHITE, true, binding.getRoot());
    }

    @Override
    public void initView() {
        // Asks for the same three permissions that checkLoginPrerequisites checks before every
        // login. The answer arrives in onRequestPermissionsResult with code 1001.
        PermissionUtil.requestPermissions(this, 1001,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION});

        // Restores the last saved login type, which chooses the visible layout. Any value other
        // than "account" shows the WeChat layout.
        switchLoginType(AccountUtil.getInstance().getLoginType());

        binding.tvVersion.setText(String.format("%s-%s", "v6.7.6", Integer.valueOf(293)));

        // Prefills the saved account and password. The cursor is moved to the end of the account
        // only when one exists, because setSelection needs a valid index.
        binding.etAccount.setText(AccountUtil.getInstance().getAccount());
        if (!TextUtils.isEmpty(AccountUtil.getInstance().getAccount())) {
            binding.etAccount.setSelection(AccountUtil.getInstance().getAccount().length());
        }

        binding.etPassword.setText(AccountUtil.getInstance().getPassword());

        // The privacy text must contain at least one 《…》 pair. Without one, indexOf returns -1 and
        // setSpan rejects the range.
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.user_privacy_text));
        // The first 《…》 pair gets the service agreement link and the last pair gets the privacy
        // link. With only one pair, both spans land on the same range. Each end is exclusive, so
        // the closing 》 stays outside the link and the colour.
        int serviceAgreementStart = spannableString.toString().indexOf("《");
        int serviceAgreementEnd = spannableString.toString().indexOf("》");
        int serviceAgreementStart2 = spannableString.toString().lastIndexOf("《");
        int serviceAgreementEnd2 = spannableString.toString().lastIndexOf("》");
        spannableString.setSpan(new LQURLSpan(getResources().getString(R.string.user_service_agreement_url)), serviceAgreementStart, serviceAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(0xFFFFFFFF), serviceAgreementStart, serviceAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new LQURLSpan(getResources().getString(R.string.user_privacy_url)), serviceAgreementStart2, serviceAgreementEnd2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(0xFFFFFFFF), serviceAgreementStart2, serviceAgreementEnd2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what passes taps to the LQURLSpan links. Without it, the spans
        // would only colour the text.
        binding.tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        // A highlight colour of 0 is fully transparent, so a tapped link shows no background
        // flash.
        binding.tvPrivacy.setHighlightColor(0);
        binding.tvPrivacy.setText(spannableString);

        // Created here, so getDisposables returns null until initView has run.
        disposables = new CompositeDisposable();
        // Each RxView click subscription is added to disposables so that the container holds them
        // all.
        Disposable disposable = RxView.clicks(binding.tvRegister).subscribe(LoginActivity::openPhoneRegister);
        disposables.add(disposable);

        disposable = RxView.clicks(binding.tvPhoneRegister).subscribe(LoginActivity::openPhoneRegisterByTap);
        disposables.add(disposable);

        disposable = RxView.clicks(binding.tvForgetPassword).subscribe(this::openForgotPassword);
        disposables.add(disposable);

        disposable = RxView.clicks(binding.tvSwitchWechat).subscribe(this::onWechatTabClick);
        disposables.add(disposable);

        disposable = RxView.clicks(binding.tvSwitchAccount).subscribe(this::onAccountTabClick);
        disposables.add(disposable);

        disposable = RxView.clicks(binding.btnAccountLogin).subscribe(this::onLoginClick);
        disposables.add(disposable);

        disposable = RxView.clicks(binding.btnWechatLogin).subscribe(this::onPhoneLoginClick);
        disposables.add(disposable);

        // The version label uses a plain listener rather than RxView, and its handler counts rapid
        // taps.
        binding.tvVersion.setOnClickListener(this::onTitleClick);

        // From this point, every edit of either field runs validation, which can show a toast and
        // move focus.
        bindInputWatchers();

        // The animators target the login button and spinner of whichever layout is visible, so
        // they are built after switchLoginType has set the visible layout.
        createShakeAnimator();

        createLoadingAnimator();

        // 安全设备认证结果，通过后继续登录
        RxBus.getInstance().toObservable(AppEvents.DeviceCheckEvent.class).subscribe(new Observer<AppEvents.DeviceCheckEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                // disposables must already exist here, which is why it is created before this
                // subscription.
                disposables.add(d);
            }

            @Override
            public void onNext(AppEvents.DeviceCheckEvent event) {
                // A passed check resumes the login with the current loginType; a failed check
                // counts as a login failure.
                if (event.isPassed()) {
                    performLogin();
                } else {
                    handleLoginFailure("安全设备未通过");
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error in the stream also counts toward the five-failure lock, and it ends
                // this subscription.
                handleLoginFailure(e.toString());
            }

            @Override
            public void onComplete() {

            }
        });

        // 开始自动点击登录
        if (getIntent().getBooleanExtra("auto_click", false)) {
            // The intent extras are checked in order, and at most one branch runs: auto login,
            // then update prompt, then site change. checkChangeSite does nothing unless
            // change_service_site is also set.
            autoClickLogin();
        } else if (getIntent().getBooleanExtra("show_update", false)) {
            // 显示版本更新
            UpdateChecker.getInstance().showUpdate(this);
        } else {
            // 切换服务点时使用已保存的服务点登录
            checkChangeSite();
        }
    }

    /**
     * This handler and the next one open the same registration page with the same title.
     */
    private static void openPhoneRegister(Unit v) throws Exception {
        Router.build("/register/PhoneRegisterActivity").withString("title", "手机号注册").navigate();
    }

    private static void openPhoneRegisterByTap(Unit v) throws Exception {
        Router.build("/register/PhoneRegisterActivity").withString("title", "手机号注册").navigate();
    }

    /**
     * Opens SMS verification in the forgot-password mode, prefilling the mobile only when the
     * account field holds a valid mobile number.
     */
    private void openForgotPassword(Unit v) throws Exception {
        Bundle bundle = new Bundle();
        // 找回密码页面
        bundle.putString("VERIFY_SMS_TYPE", "forgetPwd");
        if (Validator.isMobile(binding.etAccount.getText().toString())) {
            bundle.putString("mobile", binding.etAccount.getText().toString());
        }
        Router.build("/verify/SmsVerifyActivity").withBundle(bundle).navigate();
    }

    /**
     * 微信登录
     */
    private void onWechatTabClick(Unit v) throws Exception {
        // Sets the WeChat type and starts login right away. The visible layout is not switched and
        // the choice is not saved until performLogin runs.
        loginType = "wechat";
        startLogin();
    }

    /**
     * 帐号密码登录
     */
    private void onAccountTabClick(Unit v) throws Exception {
        // Only switches the layout to account and password; no login starts.
        switchLoginType("account");
    }

    /**
     * 点击登录
     */
    private void onLoginClick(Unit v) throws Exception {
        // If the agreement or a permission is missing, nothing else happens here. Accepting the
        // agreement clicks the button again through autoClickLogin.
        if (!checkLoginPrerequisites()) return;

        // The || stops at the first failure, so an empty account shows only the account toast and
        // the password is not checked.
        if (!validateAccount(binding.etAccount.getText()) || !validatePassword(binding.etPassword.getText())) {
            // 开始抖动
            if (shakeAnimator.isStarted()) {
                // The old animator is cancelled before the field is replaced; otherwise it would
                // keep moving the same button. Cancelling also fires onAnimationEnd, which briefly
                // re-enables the buttons.
                shakeAnimator.cancel();
            }
            // Rebuilt so that it targets the button of the layout visible now.
            createShakeAnimator();
            shakeAnimator.start();
        } else {
            // A valid manual login always uses the account type, whatever loginType was before.
            loginType = "account";
            performLogin();
        }
    }

    /**
     * 按当前登录方式登录
     */
    private void onPhoneLoginClick(Unit v) throws Exception {
        startLogin();
    }

    /**
     * 点击版本号, 连续点击10次触发异常上报
     */
    private void onTitleClick(View v) {
        // Nothing happens until an account has been saved.
        if (TextUtils.isEmpty(AccountUtil.getInstance().getAccount())) {
            return;
        }

        // A slow tap resets the counter. On taps 7, 8 and 9 a toast shows 3, 2 and 1
        // taps remaining.
        if (KeyboardUtil.isFastClick()) {
            // For example, fast taps 1 to 6 are silent, taps 7, 8 and 9 show 3, 2 and 1, and tap
            // 10 turns reporting on. An 11th fast tap counts on without acting again.
            clickCount++;
            if (clickCount >= 7 && clickCount <= 9) {
                ToastUtil.show("再点击" + (10 - clickCount) + "次可触发异常上报");
            }
        } else {
            clickCount = 0;
        }
        // Only the exact count of 10 turns reporting on, and nothing here turns it off.
        if (clickCount == 10) {
            ErrorReporter.setReportEnabled(true);
        }
    }

    /**
     * 切换服务点时使用已保存的服务点登录
     */
    private void checkChangeSite() {
        if (getIntent().getBooleanExtra("change_service_site", false)) {
            // Reads the site JSON that onServiceSelected saves when the user picks a site.
            SiteLoginReqModel lastSite = JsonUtils.fromJson(SPConfig2.getInstance().getSiteLoginJson(), SiteLoginReqModel.class);
            if (lastSite != null) {
                // Logs in again with the saved site and the open services of the stored user info.
                presenter.loginWithSite(lastSite, AccountUtil.getInstance().getUserInfo().openService);
            } else {
                // With no saved site, the stored user and account are cleared and the buttons
                // reset through the "登录" message.
                AnalyticsTracker.clearUser();
                AccountUtil.getInstance().clearAccount();
                showMessage("登录");
            }
        }
    }

    @Override
    public CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    public void stopLoading() {
        // This reset is the same pair of steps that showMessage("登录") runs, except that the
        // message text is left as it is.
        setLoading(true);
        stopLoadingAnimation();
    }

    @Override
    public void navigateToBindAccount(String code, String nickname) {
        // Resets the buttons before leaving the screen. The binding result returns in
        // onActivityResult with code 102.
        setLoading(true);
        stopLoadingAnimation();

        Intent intent = new Intent(LoginActivity.this, BindAccountActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("nickname", nickname);
        startActivityForResult(intent, 102);
    }

    @Override
    public void showMessage(String message) {
        // "登录" works as a reset signal rather than a text to show: it clears the message, restores
        // the buttons and stops the spinner.
        if (TextUtils.equals("登录", message)) {
            setLoading(true);
            binding.tvMessage.setText("");
            stopLoadingAnimation();
        } else {
            binding.tvMessage.setText(message);
        }
    }

    @Override
    public void onLoginSuccess() {
        // Records the success and clears the relogin flag before leaving the screen.
        AnalyticsTracker.trackResult("Login", true);
        SPConfig2.getInstance().setRelogin(false);
        AnalyticsTracker.onLogin();
        // The reset is delayed by 300 ms and runs on the main thread, so the spinner keeps turning
        // while the main screen opens. The task is kept in disposables.
        Disposable disposable = Observable.timer(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    stopLoadingAnimation();
                    setLoading(true);
                });
        disposables.add(disposable);

        // Saves the account before moving to the main screen.
        AccountUtil.getInstance().save();
        // 跳转主界面
        Router.build("/main/MainActivity").withTransition(R.anim.in_from_right, R.anim.fade_out).navigateFrom(this);
    }

    @Override
    public void showLoginError(int status, String message) {
        AnalyticsTracker.trackResult("Login", false);
        stopLoadingAnimation();
        // 2003 asks for device verification. Only the cancel choice counts toward the failure
        // limit. The verify choice opens SMS verification, passing the account as the mobile only
        // if it is a valid mobile number.
        if (status == 2003) {
            // 当前设备不是安全设备, 需要认证
            new AlertDialog.Builder(this)
                    .setTitle("安全设备认证")
                    .setMessage("当前设备不是安全设备。\n请通过手机号进行认证。")
                    .setCancelable(false)
                    .setPositiveButton("去认证", (dialog, which) ->
                            Router.build("/verify/SmsVerifyActivity")
                                    .withString("mobile", Validator.isMobile(binding.etAccount.getText().toString())
                                            ? binding.etAccount.getText().toString() : "")
                                    .withString("VERIFY_SMS_TYPE", "validateDevice")
                                    .navigate())
                    .setNegativeButton("取消", (dialog, which) -> handleLoginFailure(message)).show();
        } else if (status == 2002) {
            // 2002 also shows the server message as a toast; every other status only goes through
            // the common failure path.
            ToastUtil.show(message);
            handleLoginFailure(message);
        } else {
            handleLoginFailure(message);
        }
    }

    @Override
    public void onNoServiceSite() {
        // 保存账号密码
        AccountUtil.getInstance().setAccount(binding.etAccount.getText().toString());
        // Keeps the typed credentials even though login stopped here, so onNewIntent and later
        // screens can read them back.
        AccountUtil.getInstance().setPassword(binding.etPassword.getText().toString());

        // Uses the same 300 ms delayed reset as onLoginSuccess.
        AnalyticsTracker.onLogin();
        Disposable disposable = Observable.timer(300, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    stopLoadingAnimation();
                    setLoading(true);
                });
        disposables.add(disposable);

        // 需要提示用户当前账户没有服务点信息，引导用户注册
        ToastUtil.show("未获取到服务点信息");
        // Hides the message view and enables the buttons at once before opening the registration
        // page.
        binding.tvMessage.setVisibility(View.GONE);
        setLoading(true);
        Router.build("/site/laiqu/RegisterLaiquActivity").navigate();
    }

    @Override
    public void showSiteLocked(SiteLoginResModel response, final SiteLoginReqModel model, int status, final List<UserInfo.OpenService> openServices) {
        // Only one lock dialog stays open: any earlier one is dismissed before the field is
        // replaced.
        if (siteLockedDialog != null) {
            siteLockedDialog.dismiss();
        }
        // The address is passed only when there is no separate address to check, or when it equals
        // the current address. For example, address A with toCheck A gives A, while A with toCheck
        // B gives null.
        String siteCheckServiceAddress = null;
        if (response.serviceSiteInfo != null) {
            if (TextUtils.isEmpty(response.serviceSiteInfo.toCheckServiceSiteAddress)
                    || TextUtils.equals(response.serviceSiteInfo.address, response.serviceSiteInfo.toCheckServiceSiteAddress)) {
                siteCheckServiceAddress = response.serviceSiteInfo.address;
            }
        }
        siteLockedDialog = SiteLockedDialog.newInstance();
        // Changing site is offered only when the user has more than one open service. isAdmin and
        // isFocus are treated as flags equal to 1.
        siteLockedDialog
                .setAdmin(response.isAdmin == 1)
                .setLockedReason(response.lockedReason)
                .setAddress(siteCheckServiceAddress)
                .setChangeable(openServices.size() > 1)
                .setStatus(status)
                .setLockedDays(response.lockedDays)
                .setSiteCode(model.serviceSiteCode)
                .setListener(new SiteLockedDialog.Listener() {
                    @Override
                    public void onCancel() {
                        // Cancelling clears the stored user and account and resets the buttons.
                        AnalyticsTracker.clearUser();
                        AccountUtil.getInstance().clearAccount();
                        showMessage("登录");
                    }

                    @Override
                    public void onChangeSite() {
                        // Shows the message view again before the site picker opens.
                        binding.tvMessage.setVisibility(View.VISIBLE);
                        new ChangeSiteDialog().cancelable(false)
                                .setSites(openServices, service -> onServiceSelected(openServices, service))
                                .showDialog(getSupportFragmentManager());
                    }

                    // Saves the picked site first, where checkChangeSite can read it later, then
                    // logs in with it and closes the lock dialog.
                    private void onServiceSelected(List<UserInfo.OpenService> changeOpenServices, UserInfo.OpenService updateOpenService) {
                        SiteLoginReqModel serviceSiteInfoModel = new SiteLoginReqModel(
                                updateOpenService.serviceProvideCode,
                                updateOpenService.serviceSiteCode);
                        SPConfig2.getInstance().saveSiteLoginJson(JsonUtils.toJson(serviceSiteInfoModel));

                        startLoadingAnimation();
                        presenter.loginWithSite(serviceSiteInfoModel, changeOpenServices);
                        siteLockedDialog.dismiss();
                    }

                    @Override
                    public void onEditSite() {
                        AnalyticsTracker.trackResult("Login", true);
                        AccountUtil.getInstance().setAccount(binding.etAccount.getText().toString());
                        AccountUtil.getInstance().setPassword(binding.etPassword.getText().toString());

                        // Marks the site as not verified before editing. The result returns in
                        // onActivityResult with code 101, which closes the dialog and retries
                        // login.
                        SPConfig2.getInstance().setSiteVerified(false);
                        Router.build("/my/info/site/edit/SiteEditActivity")
                                .withString("serviceProvideCode", model.serviceProvideCode)
                                .withString("serviceSiteCode", model.serviceSiteCode)
                                .withString("serviceSiteInfo", JsonUtils.toJson(response.serviceSiteInfo))
                                .withBoolean("isFromLogin", true)
                                .withBoolean("isFocus", response.isFocus == 1)
                                .navigateForResult(LoginActivity.this, 101);
                    }
                }).showDialog(getSupportFragmentManager());
        // 停止加载loading
        showMessage("登录");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Refills both fields from the stored account when the running activity gets a new intent.
        binding.etAccount.setText(AccountUtil.getInstance().getAccount());
        binding.etPassword.setText(AccountUtil.getInstance().getPassword());
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    /**
     * 处理登录失败事件
     *
     * @param error 错误信息
     */
    private void handleLoginFailure(String error) {
        // 开始抖动
        createShakeAnimator();
        // Shaking starts the busy state and its end restores it; the setLoading(true) below also
        // re-enables the buttons at once.
        shakeAnimator.start();

        // failCount is never reset in this class, so failures add up for as long as this instance
        // lives.
        failCount++;

        // 恢复登录按钮
        setLoading(true);

        // For example, the third failure shows "<error> (失败次数：3 / 5)".
        binding.tvMessage.setVisibility(View.VISIBLE);
        binding.tvMessage.setText(String.format("%s (失败次数：%d / 5)", error, failCount));
        // From the fifth failure on, all three login controls are disabled. setLoading changes
        // only clickability, so later calls do not enable them again.
        if (failCount >= 5) {
            // 禁用登录
            binding.btnAccountLogin.setEnabled(false);
            binding.tvSwitchWechat.setEnabled(false);
            binding.btnWechatLogin.setEnabled(false);
            binding.tvMessage.setText("已锁定登录，请重新打开后重试");
        }
    }

    /**
     * 注册文本监听
     */
    private void bindInputWatchers() {
        // Validates on every edit, so clearing a field shows the empty toast and moves focus to
        // that field.
        binding.etAccount.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            protected void onTextChange(CharSequence s) {
                validateAccount(s);
            }
        });
        binding.etPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            protected void onTextChange(CharSequence s) {
                validatePassword(s);
            }
        });
    }

    /**
     * 检查登录环境, 1:是否需要权限 2:是否同意协议
     *
     * @return 是否允许继续登录
     */
    private boolean checkLoginPrerequisites() {
        // The agreement is checked before permissions. Agreeing clicks the login button again,
        // which runs this check once more.
        if (!SPConfig2.getInstance().isAgreementAccepted()) {
            new UserAgreementDialog(LoginActivity.this)
                    .setListener(new UserAgreementDialog.AgreementListener() {
                        @Override
                        public void onDisagree() {

                        }

                        @Override
                        public void onAgree() {
                            // Whether the agreement is stored as accepted is up to
                            // UserAgreementDialog; the re-click runs the full check again either
                            // way.
                            autoClickLogin();
                        }
                    }).show();
            return false;
        }
        // These are the same three permissions that initView requests.
        if (!PermissionUtil.hasPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION}))
        {
            ToastUtil.show("无法登录，请在设置管理中配置权限后重试...");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 校验账户
     */
    private boolean validateAccount(CharSequence s) {
        // Returns false and focuses the field when it is empty or contains a space. Any other text
        // is accepted.
        if (TextUtils.isEmpty(s)) {
            ToastUtil.show("请输入账号");
            binding.etAccount.requestFocus();
            return false;
        }
        // Only the plain space character is rejected; other whitespace passes.
        if (s.toString().contains(" ")) {
            ToastUtil.show("账号错误，不能含有空格");
            binding.etAccount.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * 校验密码
     */
    private boolean validatePassword(CharSequence s) {
        if (TextUtils.isEmpty(s)) {
            ToastUtil.show("请输入密码");
            binding.etPassword.requestFocus();
            return false;
        }
        if (s.toString().contains(" ")) {
            ToastUtil.show("密码错误，不能含有空格");
            binding.etPassword.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * 切换登录方式
     *
     * @param type 需要切换的登录方式, "account":账号密码登录 "wechat":微信登录
     */
    private void switchLoginType(String type) {
        loginType = type;
        // 根据登录类型修改UI
        if (loginType.equals("account")) {
            // Only the visible layout's button, spinner and shake target are used by the animators
            // and by autoClickLogin.
            binding.layoutAccount.setVisibility(View.VISIBLE);
            binding.layoutWechat.setVisibility(View.GONE);
        } else {
            binding.layoutAccount.setVisibility(View.GONE);
            binding.layoutWechat.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置登录Loading设置按钮状态
     *
     * @param isEnable 是否启用登录按钮
     */
    private void setLoading(boolean isEnable) {
        // true means idle: the label reads "登 录" and the buttons and tabs are clickable. false
        // means busy: "登录中" and not clickable. Both layouts change together.
        if (isEnable) {
            binding.tvAccountLoginText.setText("登 录");
            binding.tvWechatLoginText.setText("登 录");
        } else {
            binding.tvAccountLoginText.setText("登录中");
            binding.tvWechatLoginText.setText("登录中");
        }
        // Clickability is separate from setEnabled, so the lock after five failures is not undone
        // here.
        binding.tvSwitchAccount.setClickable(isEnable);
        binding.tvSwitchWechat.setClickable(isEnable);
        binding.btnAccountLogin.setClickable(isEnable);
        binding.btnWechatLogin.setClickable(isEnable);
    }

    /**
     * 自动点击登录按钮
     */
    private void autoClickLogin() {
        // Simulates a tap, which reaches the RxView click handlers and so runs the same checks as
        // a real tap.
        if (loginType.equals("account")) {
            // 账号密码登录
            binding.btnAccountLogin.performClick();
        } else {
            // 微信登录
            binding.btnWechatLogin.performClick();
        }
    }

    /**
     * 开始登陆流程
     */
    private void startLogin() {
        // The message view is hidden first; performLogin shows it again once the checks pass.
        binding.tvMessage.setVisibility(View.GONE);
        if (!checkLoginPrerequisites()) return;
        performLogin();
    }

    /**
     * 开始登录
     */
    private void performLogin() {
        // The request itself does not check prerequisites. The DeviceCheckEvent handler calls it
        // directly and skips them.
        if (binding.tvMessage.getVisibility() == View.GONE) {
            binding.tvMessage.setVisibility(View.VISIBLE);
        }
        // 设置登录按钮状态为关闭
        setLoading(false);
        // 开启登录动画
        startLoadingAnimation();
        // 开始登录
        if (loginType.equals("account")) {
            // 账号密码登录
            AnalyticsTracker.onEvent("登录", "登录");
            // The keyboard is hidden so the message and spinner stay visible.
            KeyboardUtil.hideKeyboard(getWindow().getDecorView());
            LoginReqModel loginReqModel = new LoginReqModel();
            loginReqModel.userName = binding.etAccount.getText().toString();
            loginReqModel.password = binding.etPassword.getText().toString();
            // The request is sent before the credentials are stored. The presenter gets its own
            // model, so the stored values do not change what is sent.
            presenter.login(loginReqModel);
            // Storing the credentials lets onNewIntent and the site lock paths refill the fields.
            AccountUtil.getInstance().setAccount(binding.etAccount.getText().toString());
            AccountUtil.getInstance().setPassword(binding.etPassword.getText().toString());
        } else {
            // 微信登录
            AnalyticsTracker.onEvent("登录", "微信登录");
            // The WeChat result comes back through the View2 callbacks, for example
            // navigateToBindAccount with a code.
            presenter.loginWithWechat();
        }
        // 存储登录类型
        AccountUtil.getInstance().setLoginType(loginType);
    }

    /**
     * 构建摇一摇动画
     */
    private void createShakeAnimator() {
        // A single value animates translationX from its current value toward +24 dp.
        shakeAnimator = ObjectAnimator.ofFloat(binding.layoutAccount.getVisibility() == View.VISIBLE ? binding.btnAccountLogin : binding.btnWechatLogin,
                "translationX", DensityUtils.dp2px(this, 24.0F));
        // CycleInterpolator(5) produces five sine cycles, each 100 ms of the 500 ms, with the
        // fraction swinging between -1 and 1. So the button moves between about -24 dp and +24 dp
        // and ends back at its start.
        shakeAnimator.setInterpolator(new CycleInterpolator(5));
        shakeAnimator.setDuration(500);
        shakeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // While shaking, both buttons are set to busy so a shake cannot be interrupted by
                // another tap.
                setLoading(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // This also runs when the animator is cancelled.
                setLoading(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // 取消不做处理
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // 重复则不做处理
            }
        });
    }

    /**
     * 创建Loading动画
     */
    private void createLoadingAnimator() {
        // One full turn every 750 ms at constant speed, repeated until stopped.
        loadingAnimator = ObjectAnimator.ofFloat(binding.layoutAccount.getVisibility() == View.VISIBLE ? binding.ivAccountLoading : binding.ivWechatLoading, "rotation", 0, 360);
        loadingAnimator.setInterpolator(new LinearInterpolator());
        loadingAnimator.setDuration(750);
        // Because of the infinite repeat, only end() in stopLoadingAnimation stops it.
        loadingAnimator.setRepeatCount(ObjectAnimator.INFINITE);
    }

    /**
     * 启动Loading动画
     */
    private void startLoadingAnimation() {
        // A new animator is built on every call, so it always rotates the spinner of the layout
        // visible now.
        createLoadingAnimator();
        // Starting shows the visible layout's spinner and dims its label with the c_f28f8f colour.
        if (loadingAnimator != null && !loadingAnimator.isRunning()) {
            if (binding.layoutAccount.getVisibility() == View.VISIBLE) {
                binding.tvAccountLoginText.setTextColor(getResources().getColor(R.color.c_f28f8f));
                binding.ivAccountLoading.setVisibility(View.VISIBLE);
            } else {
                binding.tvWechatLoginText.setTextColor(getResources().getColor(R.color.c_f28f8f));
                binding.ivWechatLoading.setVisibility(View.VISIBLE);
            }
            loadingAnimator.start();
        }
    }

    /**
     * 停止Loading动画
     */
    private void stopLoadingAnimation() {
        // Reverses what startLoadingAnimation did to the visible layout, but only when
        // loadingAnimator is running.
        if (loadingAnimator != null && loadingAnimator.isRunning()) {
            if (binding.layoutAccount.getVisibility() == View.VISIBLE) {
                binding.tvAccountLoginText.setTextColor(getResources().getColor(R.color.colorPrimary));
                binding.ivAccountLoading.setVisibility(View.GONE);
            } else {
                binding.tvWechatLoginText.setTextColor(getResources().getColor(R.color.colorPrimary));
                binding.ivWechatLoading.setVisibility(View.GONE);
            }
            // end() jumps to the final value, a rotation of 360, which looks the same as the
            // start.
            loadingAnimator.end();
        }
    }
}
