/*
 * Builds the account screen as a lazily loaded fragment that is the view for MyPresenter, which it
 * creates in bindEvents. bindEvents fills the header from AccountUtil's cached data, asks the
 * presenter to sync status, and turns each click and RxBus event into a route, a dialog or a
 * presenter call. Every subscription goes into compositeDisposable, which onDestroyView disposes.
 * Through the View2 callbacks, showProgress drives the data-sync display, onStatusSuccess updates
 * the certification row, and showError may start SMS device verification, whose result returns
 * through onActivityResult. activity is held only between onAttach and onDetach.
 */
package com.ixvoro.android.laiqu.ui.my;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.event.AppEvents;
import com.ixvoro.android.laiqu.common.PrintCodeInfo;
import com.ixvoro.android.laiqu.base.analytics.AnalyticsTracker;
import com.ixvoro.android.laiqu.base.log.AppLog;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.base.util.DensityUtils;
import com.ixvoro.android.laiqu.base.util.JsonUtils;
import com.ixvoro.android.laiqu.base.util.KeyboardUtil;
import com.ixvoro.android.laiqu.base.util.MoneyFormatter;
import com.ixvoro.android.laiqu.base.util.RxBus;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.base.model.SiteInfo;
import com.ixvoro.android.laiqu.base.model.UserInfo;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.net.UrlConfig;
import com.ixvoro.android.laiqu.databinding.MyBinding;
import com.ixvoro.android.laiqu.model.response.certificate.CertificateStatusResModel;
import com.ixvoro.android.laiqu.model.response.wallet.WalletInfoResp;
import com.ixvoro.android.laiqu.ui.base.fragment.LazyLoadFragment;
import com.ixvoro.android.laiqu.ui.certificate.detail.RealNameDetailActivity;
import com.ixvoro.android.laiqu.ui.certificate.real.RealNameActivity;
import com.ixvoro.android.laiqu.ui.my.info.site.SyncSiteInfoDialog;
import com.ixvoro.android.laiqu.ui.my.savefee.AppointmentSaveActivity;
import com.ixvoro.android.laiqu.ui.wallet.WalletMainActivity;
import com.ixvoro.android.laiqu.ui.wallet.changepwd.ChangePwdActivity;
import com.ixvoro.android.laiqu.ui.wallet.openwallet.OpenWalletActivity;
import com.ixvoro.android.laiqu.ui.wallet.sendsms.SendSmsActivity;
import com.ixvoro.android.laiqu.util.AlipayUtil;
import com.ixvoro.android.laiqu.util.PrintCodeUtil;
import com.ixvoro.android.laiqu.widget.ChangeSiteDialog;
import com.ixvoro.android.laiqu.widget.LaiquWebDialog;
import com.ixvoro.android.route.Router;
import com.jakewharton.rxbinding3.appcompat.RxToolbar;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class MyFragment extends LazyLoadFragment<MyBinding> implements MyContract.View2 {
    /**
     * Read from the "showToolBar" argument in onCreateView; when true, bindEvents installs
     * binding.B as the action bar with an up button.
     */
    private boolean showToolBar = false;

    /**
     * Holds every click and RxBus subscription; created in initView and disposed in onDestroyView,
     * so the subscriptions end with the view.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Holds only the latest delayed check scheduled by showProgress; each call replaces it, and
     * hideProgress disposes it when the true emission arrives.
     */
    private Disposable delayDisposable;
    private MyContract.Presenter presenter;
    /**
     * Set in onAttach and cleared in onDetach; getViewContext returns it, so it is null once the
     * fragment is detached.
     */
    private AppCompatActivity activity;
    /**
     * Created on the first sync click and reused; hideProgress cancels it when sync reaches 100
     * percent.
     */
    private RotateAnimation rotateAnimation;
    private SyncSiteInfoDialog syncSiteInfoDialog;
    /**
     * Last status whose certificate area was shown; gotoRealName picks its target from it, and it
     * stays null until such a status arrives.
     */
    private CertificateStatusResModel certificateStatus;
    /**
     * Starts at construction time, so the first interval counts from fragment creation.
     */
    private long lastRefreshTime = System.currentTimeMillis();// 上次刷新认证状态时间
    /**
     * 5 * 60 * 1000 = 300000 ms, compared with the time since lastRefreshTime in onRefreshClick
     * and onStatusSuccess.
     */
    private long refreshInterval = 5 * 60 * 1000;// 5min刷新一次认证状态

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getBoolean returns false when the key is absent, so only an explicit true shows the
        // toolbar; the flag is read before the base view is created and checked later in
        // bindEvents.
        if (getArguments() != null) {
            showToolBar = getArguments().getBoolean("showToolBar");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException here. bindEvents needs it for setSupportActionBar and the fragment
        // manager.
        activity = (AppCompatActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void initView(MyBinding binding, Bundle savedInstanceState) {
        // Created before super.initView and bindEvents, since bindEvents and lazyInit add to it. A
        // disposed CompositeDisposable disposes anything added later, so a new one is made here
        // rather than reused.
        compositeDisposable = new CompositeDisposable();
        super.initView(binding, savedInstanceState);
        AppLog.log("我的", "===init===");
        bindEvents();
    }

    @Override
    public void lazyInit(MyBinding binding, Bundle savedInstanceState) {
        AppLog.log("我的", "===lazyInit===");
        // A full Observer is used so the subscription is captured in onSubscribe and added to
        // compositeDisposable; each mobile-bound event rereads the user info into the header, and
        // errors are ignored.
        RxBus.getInstance().toObservable(AppEvents.MobileBoundEvent.class).subscribe(new Observer<AppEvents.MobileBoundEvent>() {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(AppEvents.MobileBoundEvent mobileBoundEvent) {
                refreshUserInfo();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void refreshData() {
        // Only logs; screen data is refreshed through bindEvents, RxBus events and presenter
        // callbacks.
        AppLog.log("我的", "===refreshData===");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppLog.log("我的", "onDestroyView()");
        // Ends every click and RxBus subscription so none touches the binding after the view is
        // gone.
        compositeDisposable.dispose();
    }

    @Override
    public void showProgress(String tip, int percent) {
        // Only a call with percent 0 makes binding.y visible; later calls update binding.J and
        // binding.z but leave its visibility alone.
        if (percent == 0) {
            binding.y.setVisibility(View.VISIBLE);
        }
        binding.J.setText(tip);
        binding.z.setProgress(percent);

        // Every call schedules a 300 ms delayed check carrying whether percent is 100, delivered
        // on the main thread because delay otherwise emits on a background scheduler. For calls
        // with 0, 40 and 100, the first two emit false and hideProgress does nothing; the third
        // leads to hiding 300 ms later.
        delayDisposable = Observable.just(percent == 100).delay(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(hide -> hideProgress(hide));
    }

    /**
     * Acts only on the 100 percent emission: re-enables binding.f disabled in onSyncDataClick,
     * hides binding.y, stops the rotation, disposes the delayed check and posts site and user
     * refresh events on RxBus.
     */
    private void hideProgress(Boolean hide) throws Exception {
        if (hide) {
            binding.f.setClickable(true);
            binding.y.setVisibility(View.GONE);
            rotateAnimation.cancel();
            delayDisposable.dispose();
            RxBus.getInstance().post(new AppEvents.SiteRefreshEvent());
            RxBus.getInstance().post(new AppEvents.UserRefreshEvent());
        }
    }

    @Override
    public void showNoWalletPermission() {
        // Informational only: the single button has no listener and just closes the dialog.
        new AlertDialog.Builder(activity)
                .setTitle("来取钱包暂无权限")
                .setMessage("有疑问请加入QQ群：123456789反馈。")
                .setPositiveButton("确认", null).show();
    }

    @Override
    public void openWallet() {
        Intent intent = new Intent();
        intent.setClass(getViewContext(), OpenWalletActivity.class);
        startActivity(intent);
    }

    @Override
    public void changePassword() {
        Intent intent = new Intent();
        intent.setClass(getViewContext(), ChangePwdActivity.class);
        // Passes the set-password title and "open_wallet" as the source page to ChangePwdActivity.
        intent.putExtra(ChangePwdActivity.Companion.getTitleKey(), ChangePwdActivity.Companion.getSetPwdTitle());
        intent.putExtra(SendSmsActivity.Companion.getPAGE_FROM_KEY(), "open_wallet");
        startActivity(intent);
    }

    @Override
    public void showWalletInfo(WalletInfoResp walletInfo) {
        Intent intent = new Intent();
        intent.setClass(getViewContext(), WalletMainActivity.class);
        // The wallet response travels as an intent extra, so WalletInfoResp must be a type an
        // Intent can carry, Serializable or Parcelable.
        intent.putExtra(WalletMainActivity.Companion.getWalletInfoKey(), walletInfo);
        startActivity(intent);
    }

    @Override
    public void showError(int code, String message) {
        // Code 2003 gets a dialog that back or an outside touch cannot dismiss, offering SMS
        // verification or cancel; every other code shows only a toast with the message.
        if (code == 2003) { //validateDevice
            new AlertDialog.Builder(activity)
                    .setTitle("安全设备认证")
                    .setMessage("当前设备不是安全设备。\n请通过手机号进行认证。")
                    .setCancelable(false)
                    .setPositiveButton("去认证", (dialog, which) -> startSmsVerify(dialog, which))
                    .setNegativeButton("取消", null).show();
        } else {
            ToastUtil.show(message);
        }
    }

    private void startSmsVerify(DialogInterface dialog, int which) {
        // Uses request code 2000, the same code onActivityResult checks before asking the
        // presenter to refresh status; getUserInfo must be non-null here for its mobile to be
        // read.
        Router.build("/verify/SmsVerifyActivity")
                .withString("mobile", AccountUtil.getInstance().getUserInfo().mobile)
                .withString("VERIFY_SMS_TYPE", "validateDevice")
                .navigateForResult(getActivity(), 2000);
    }

    @Override
    public void onStatusSuccess(CertificateStatusResModel certificateStatusResModel) {
        // A null status or a false certificate area hides binding.b; certificateStatus is updated
        // only when the area is shown, so an earlier stored status otherwise remains.
        if (certificateStatusResModel != null && certificateStatusResModel.getCertificateArea()) {
            binding.b.setVisibility(View.VISIBLE);
            this.certificateStatus = certificateStatusResModel;
            // Status 0 shows "not complete" with the not-complete icon and the arrow; any other
            // value shows "completed" with the arrow only, both with 10 dp of drawable padding.
            if (certificateStatusResModel.getCertificateStatus() == 0) {
                binding.D.setText("未完成");
                binding.D.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_not_complete), null, getResources().getDrawable(R.drawable.icon_right_arrow), null);
                binding.D.setCompoundDrawablePadding(DensityUtils.dp2px(getActivity(), 10f));
            } else {
                binding.D.setText("已完成");
                binding.D.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_right_arrow), null);
                binding.D.setCompoundDrawablePadding(DensityUtils.dp2px(getActivity(), 10f));
            }
        } else {
            binding.b.setVisibility(View.GONE);
        }
        // A click 301 s after the last reset exceeds 300000 ms, so onRefreshClick requests status
        // and the success lands here, resets the timer and navigates; early responses, such as the
        // one from bindEvents, navigate nowhere.
        if (System.currentTimeMillis() - lastRefreshTime > refreshInterval) {
            lastRefreshTime = System.currentTimeMillis();
            gotoRealName();
        }
    }

    @Override
    public Context getViewContext() {
        return activity;
    }


    private void bindEvents() {
        // The presenter is created here with this fragment as its view, so every presenter call
        // below and in the click handlers depends on bindEvents having run.
        presenter = new MyPresenter(this);

        // Top padding and height both grow by the status bar height, so a 56 px binding.B under a
        // 24 px status bar becomes 80 px tall with 24 px padding, keeping 56 px for content.
        binding.B.setPadding(0, KeyboardUtil.getStatusBarHeight(activity), 0, 0);
        ViewGroup.LayoutParams params = binding.B.getLayoutParams();
        params.height += KeyboardUtil.getStatusBarHeight(activity);
        binding.B.setLayoutParams(params);
        binding.B.setTitle("我的");
        if (showToolBar) {
            // Only when showToolBar is set does binding.B become the action bar, with its
            // navigation click going back through the activity.
            activity.setSupportActionBar(binding.B);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            Disposable disposable = RxToolbar.navigationClicks(binding.B).subscribe(aVoid -> onBackClick(aVoid));
            compositeDisposable.add(disposable);
        }

        // Header text is filled from AccountUtil's cached user and site before any presenter
        // request.
        refreshUserInfo();
        refreshSiteInfo();
        refreshServiceSites();
        presenter.syncStatus(true, 10);

        // 绑定触发
        Disposable userSettingsDisposable = RxView.clicks(binding.i).subscribe(aVoid -> onUserSettingsClick(aVoid));
        compositeDisposable.add(userSettingsDisposable);

        Disposable siteInfoDisposable = RxView.clicks(binding.A).subscribe(aVoid -> onSiteInfoClick(aVoid));
        compositeDisposable.add(siteInfoDisposable);

        // Runs after refreshServiceSites, so here the admin rule decides binding.Q; later site and
        // sync events call refreshServiceSites again, and its site-count rule then sets Q.
        if (AccountUtil.getInstance().isAdmin()) { //管理员可见人员管理
            binding.Q.setVisibility(View.VISIBLE);
            binding.L.setVisibility(View.VISIBLE);
            Disposable staffManagerDisposable = RxView.clicks(binding.L).subscribe(aVoid -> onStaffManageClick(aVoid));
            compositeDisposable.add(staffManagerDisposable);
        } else {
            binding.Q.setVisibility(View.GONE);
            binding.L.setVisibility(View.GONE);
        }

        Disposable changeSiteDisposable = RxView.clicks(binding.E).subscribe(aVoid -> onChangeSiteClick(aVoid));
        compositeDisposable.add(changeSiteDisposable);

        Disposable settingsDisposable = RxView.clicks(binding.x).subscribe(aVoid -> onSettingsClick(aVoid));
        compositeDisposable.add(settingsDisposable);

        // Same permission string that onPrintCodeClick checks to choose between code selection and
        // the stored print code.
        if (AccountUtil.getInstance().hasPermission("入库")) {
            binding.O.setVisibility(View.VISIBLE);
            binding.c.setVisibility(View.VISIBLE);
            Disposable helpDisposable = RxView.clicks(binding.c).subscribe(aVoid -> onHelpClick(aVoid));
            compositeDisposable.add(helpDisposable);
        } else {
            binding.O.setVisibility(View.GONE);
            binding.c.setVisibility(View.GONE);
        }
        // The wallet entry and its click, which calls presenter.queryWalletInfo, exist only for
        // admins.
        if (AccountUtil.getInstance().isAdmin()) {
            binding.h.setVisibility(View.VISIBLE);
            Disposable walletCollectDisposable = RxView.clicks(binding.h).subscribe(aVoid -> onWalletCollectClick(aVoid));
            compositeDisposable.add(walletCollectDisposable);
        } else {
            binding.h.setVisibility(View.GONE);
        }
        Disposable appointmentSaveDisposable = RxView.clicks(binding.s).subscribe(aVoid -> onAppointmentSaveClick(aVoid));
        compositeDisposable.add(appointmentSaveDisposable);

        Disposable promotionDisposable = RxView.clicks(binding.w).subscribe(aVoid -> onPromotionClick(aVoid));
        compositeDisposable.add(promotionDisposable);

        Disposable mallDisposable = RxView.clicks(binding.v).subscribe(aVoid -> onMallClick(aVoid));
        compositeDisposable.add(mallDisposable);

        Disposable printCodeDisposable = RxView.clicks(binding.d).subscribe(aVoid -> onPrintCodeClick(aVoid));
        compositeDisposable.add(printCodeDisposable);

        Disposable syncDataDisposable = RxView.clicks(binding.f).subscribe(o -> onSyncDataClick(o));
        compositeDisposable.add(syncDataDisposable);

        Disposable refreshDisposable = RxView.clicks(binding.b).subscribe(o -> onRefreshClick(o));
        compositeDisposable.add(refreshDisposable);

        Disposable webDisposable = RxView.clicks(binding.r).subscribe(o -> onWebClick(o));
        compositeDisposable.add(webDisposable);

        Disposable siteInquiryDisposable = RxView.clicks(binding.u).subscribe(aVoid -> onSiteInquiryClick(aVoid));
        compositeDisposable.add(siteInquiryDisposable);

        Disposable aboutDisposable = RxView.clicks(binding.a).subscribe(aVoid -> onAboutClick(aVoid));
        compositeDisposable.add(aboutDisposable);

        Disposable updateDisposable = RxView.clicks(binding.g).subscribe(aVoid -> onUpdateClick(aVoid));
        compositeDisposable.add(updateDisposable);

        // Site info events refresh site text and the site list; sync complete also refreshes user
        // info; a refresh event requests certificate status again.
        Disposable siteInfoEventDisposable = RxBus.getInstance().toObservable(AppEvents.SiteInfoEvent.class).subscribe(siteInfoEvent -> onSiteInfoEvent(siteInfoEvent));
        compositeDisposable.add(siteInfoEventDisposable);

        Disposable userInfoDisposable = RxBus.getInstance().toObservable(AppEvents.SyncCompleteEvent.class).subscribe(userInfoEvent -> onUserInfoEvent(userInfoEvent));
        compositeDisposable.add(userInfoDisposable);

        Disposable refreshEventDisposable = RxBus.getInstance().toObservable(AppEvents.RefreshEvent.class).subscribe(refreshEvent -> onRefreshEvent(refreshEvent));
        compositeDisposable.add(refreshEventDisposable);
    }

    private void onBackClick(Unit object) throws Exception {
        activity.onBackPressed();
    }

    private static void onUserSettingsClick(Unit object) throws Exception {
        AnalyticsTracker.onEvent("我的", "个人设置");
        // Static because it touches no fragment state, only analytics and the router; the same
        // holds for the other static handlers.
        Router.build("/my/info/user/UserInfoActivity").navigate();
    }

    private static void onSiteInfoClick(Unit object) throws Exception {
        AnalyticsTracker.onEvent("我的", "服务点信息");
        Router.build("/my/info/site/SiteInfoActivity").navigate();
    }

    private static void onStaffManageClick(Unit object) throws Exception {
        AnalyticsTracker.onEvent("我的", "员工管理");
        Router.build("/my/info/user/manage/UserManageActivity").navigate();
    }

    private void onChangeSiteClick(Unit object) throws Exception {
        UserInfo userInfo = AccountUtil.getInstance().getUserInfo();
        // Nothing happens without user info or an open-service list; the dialog's choice goes to
        // switchSite.
        if (userInfo != null && userInfo.openService != null) {
            ChangeSiteDialog changeSiteDialog = new ChangeSiteDialog();
            changeSiteDialog.setSites(userInfo.openService, (serviceSite) -> switchSite(serviceSite))
                    .showDialog(activity.getSupportFragmentManager());
        }
    }

    private void switchSite(UserInfo.OpenService serviceSite) {
        // Picking the current site does nothing. Otherwise the sync dialog gets the chosen
        // provider and site codes; on success the app restarts at login with a cleared task, and
        // on error the dialog closes.
        if (AccountUtil.getInstance().getSiteInfo().serviceSiteCode.equals(serviceSite.serviceSiteCode)) {
            return;
        }
        if (syncSiteInfoDialog == null) {
            syncSiteInfoDialog = new SyncSiteInfoDialog();
        }
        syncSiteInfoDialog.setSite(serviceSite.serviceProvideCode, serviceSite.serviceSiteCode)
                .setOnErrorListener((error) -> onSyncError(error))
                .setOnSuccessListener((serviceProvideCode, serviceSiteCode) -> goToLogin(serviceProvideCode, serviceSiteCode))
                .showDialog(activity.getSupportFragmentManager());
    }

    private void onSyncError(NetException error) {
        syncSiteInfoDialog.dismiss();
    }

    private static void goToLogin(String serviceProvideCode, String serviceSiteCode) {
        // The two codes are not passed on; login receives only the change_service_site flag.
        Router.build("/login/LoginActivity").withBoolean("change_service_site", true).navigateClearTask();
    }


    private static void onSettingsClick(Unit object) throws Exception {
        AnalyticsTracker.onEvent("我的", "设置");
        Router.build("/my/SettingActivity").navigate();
    }

    private static void onHelpClick(Unit object) throws Exception {
        AnalyticsTracker.onEvent("我的", "星达快递辅助功能");
        Router.build("/my/help/HelpFunctionActivity").navigate();
    }

    private void onWalletCollectClick(Unit object) throws Exception {
        AnalyticsTracker.onEvent("我的", "来取钱包");
        presenter.queryWalletInfo();
    }

    private void onAppointmentSaveClick(Unit object) throws Exception {
        startActivity(new Intent(getActivity(), AppointmentSaveActivity.class));
    }

    private static void onPromotionClick(Unit object) throws Exception {
        AnalyticsTracker.onEvent("我的", "来取推广");
        // Parameters are appended to the web home URL before formatUrl runs, and the result opens
        // in the web activity with the promotion title.
        String url = AlipayUtil.appendParams(UrlConfig.getLqWebHomeUrl());
        url = AlipayUtil.formatUrl(url);
        Router.build("/web/BestWebActivity")
                .withString("bartitle", "来取推广")
                .withString("url", url)
                .navigate();
    }

    private static void onMallClick(Unit object) throws Exception {
        AnalyticsTracker.onEvent("我的", "来取商城");
        Router.build("/my/LaiQuMallActivity").navigate();
    }

    private static void onPrintCodeClick(Unit object) throws Exception {
        // With the permission the user picks a code; without it the code saved under
        // "key_print_code" opens directly, and nothing happens if none is saved.
        if (AccountUtil.getInstance().hasPermission("入库")) {
            Router.build("/laiquma/select/LaiQuMaSelectActivity").navigate();
        } else {
            PrintCodeInfo code = PrintCodeUtil.getPrintCode("key_print_code");
            if (code != null) {
                PrintCodeUtil.openPrintCode(code);
            }
        }
    }

    private void onSyncDataClick(Unit object) throws Exception {
        AnalyticsTracker.onEvent("我的", "同步基础数据");
        // binding.f stays unclickable until showProgress reports 100 and hideProgress re-enables
        // it, so another sync cannot be started by click meanwhile.
        binding.f.setClickable(false);
        if (rotateAnimation == null) {
            // Built on the first click, when binding.o is laid out; the pivot is its centre, e.g.
            // a 48×48 px view turns about (24, 24), one turn every 750 ms at constant speed until
            // cancelled. Only this handler creates the object hideProgress cancels.
            rotateAnimation = new RotateAnimation(0, 360, binding.o.getWidth() / 2f, binding.o.getHeight() / 2f);
            rotateAnimation.setDuration(750);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setRepeatMode(Animation.RESTART);
        }
        binding.o.startAnimation(rotateAnimation);
        presenter.syncBasicData();
    }

    /**
     * Within 300000 ms of the last reset the real-name screen opens at once from the stored
     * status; past it, status is requested first and onStatusSuccess navigates after resetting the
     * timer.
     */
    private void onRefreshClick(Unit object) throws Exception {
        //超过5分钟重新请求下认证状态
        if (System.currentTimeMillis() - lastRefreshTime > refreshInterval) {
            presenter.syncStatus(true, 10);
        } else {
            gotoRealName();
        }
    }

    private void onWebClick(Unit object) throws Exception {
        // Opens the "portal" web URL in a dialog owned by the host activity.
        LaiquWebDialog dialog = new LaiquWebDialog(activity, UrlConfig.getWebUrl("portal"));
        dialog.show();
    }

    private static void onSiteInquiryClick(Unit object) throws Exception {
        AnalyticsTracker.onEvent("我的", "快递站点查询");
        Router.build("/my/ExpressSiteInquiryActivity").navigate();
    }

    private static void onAboutClick(Unit object) throws Exception {
        Router.build("/my/about/AboutActivity").navigate();
    }

    private static void onUpdateClick(Unit object) throws Exception {
        Router.build("/my/update/UpdateActivity").navigate();
    }

    private void onSiteInfoEvent(AppEvents.SiteInfoEvent event) throws Exception {
        refreshSiteInfo();
        refreshServiceSites();
    }

    private void onUserInfoEvent(AppEvents.SyncCompleteEvent event) throws Exception {
        refreshUserInfo();
        refreshSiteInfo();
        refreshServiceSites();
    }

    private void onRefreshEvent(AppEvents.RefreshEvent event) throws Exception {
        presenter.syncStatus(true, 10);
    }

    //刷新服务点信息
    private void refreshSiteInfo() {
        // A null site leaves the previous text in place. totalSaveFee is formatted with %s, so
        // 12.5 shows as "12.5元"; the VIP flag shows or hides binding.p and binding.q together.
        SiteInfo siteInfo = AccountUtil.getInstance().getSiteInfo();
        if (siteInfo != null) {
            binding.H.setText("服务点编号： " + siteInfo.serviceSiteCode);
            binding.G.setText(siteInfo.serviceSiteName);
            binding.I.setText(String.format("基础信息-%s", siteInfo.serviceSiteName));
            binding.F.setText(String.format("%s元", siteInfo.totalSaveFee));
            if (siteInfo.isVip) {
                binding.p.setVisibility(View.VISIBLE);
                binding.q.setVisibility(View.VISIBLE);
            } else {
                binding.p.setVisibility(View.GONE);
                binding.q.setVisibility(View.GONE);
            }
        }
    }

    //刷新服务点列表
    private void refreshServiceSites() {
        UserInfo userInfo = AccountUtil.getInstance().getUserInfo();
        // A missing or empty site list changes nothing. With one site, binding.l, E and Q are
        // hidden, so the change-site click target is gone, and binding.t shows only if that site's
        // isAdmin is non-zero; with two or more, all four are shown.
        if (userInfo != null && !KeyboardUtil.isEmpty(userInfo.openService)) {
            if (userInfo.openService.size() == 1) {
                binding.l.setVisibility(View.GONE);
                binding.E.setVisibility(View.GONE);
                binding.Q.setVisibility(View.GONE);
                binding.t.setVisibility(userInfo.openService.get(0).isAdmin != 0 ? View.VISIBLE : View.GONE);
            } else {
                binding.t.setVisibility(View.VISIBLE);
                binding.l.setVisibility(View.VISIBLE);
                binding.E.setVisibility(View.VISIBLE);
                binding.Q.setVisibility(View.VISIBLE);
            }
        }
    }

    //刷新用户信息
    private void refreshUserInfo() {
        UserInfo userInfo = AccountUtil.getInstance().getUserInfo();
        if (userInfo != null) {
            // A null userCode prints an empty number rather than "null"; the mobile goes through
            // MoneyFormatter.formatMobile, and the icon follows the admin check.
            binding.K.setText(String.format("用户编号：%s", userInfo.userCode == null ? "" : userInfo.userCode));
            binding.M.setText(String.format("用户手机号：%s", MoneyFormatter.formatMobile(userInfo.mobile)));
            binding.m.setImageResource(AccountUtil.getInstance().isAdmin() ? R.drawable.ic_boss : R.drawable.ic_staff);
        }
    }

    private void gotoRealName() {
        // Real-user status 1 opens RealNameActivity with the stored status as JSON; any other
        // value, or no stored status, opens RealNameDetailActivity.
        if (certificateStatus != null && certificateStatus.getRealUserStatus() == 1) {
            Intent mIntent = new Intent(getActivity(), RealNameActivity.class);
            mIntent.putExtra("certificate_status_model", JsonUtils.toJson(certificateStatus));
            startActivity(mIntent);
        } else {
            startActivity(new Intent(getActivity(), RealNameDetailActivity.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return for request 2000, the SMS verification from startSmsVerify,
        // triggers a status refresh; other results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 2000) {
            presenter.refreshStatus();
        }
    }
}
