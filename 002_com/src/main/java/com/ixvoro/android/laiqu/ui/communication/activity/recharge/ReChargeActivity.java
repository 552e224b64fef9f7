/*
 * Lets the user buy a chosen package for a service site by picking one of three payment types,
 * creating an order on the server, and then handing payment to a web page, the Alipay SDK or app,
 * or a wallet password dialog. initView reads the package and service info from the launching
 * intent, fills the screen and wires the listeners. For admins it also queries the wallet status,
 * so the wallet option is shown, disabled or hidden. The three check boxes keep payType current,
 * and createOrder sends it as the order type and branches on it. Every successful payment path
 * ends in pollOrderStatus, which polls for about six seconds and gives the final status to
 * resultHandler, which opens the result screen. The orderNumber and waitingResult fields carry the
 * pending order across onActivityResult and onResume, so polling restarts after an outside payment
 * screen returns.
 */
package com.ixvoro.android.laiqu.ui.communication.activity.recharge;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alipay.sdk.app.PayTask;
import com.ixvoro.android.discovery.util.LinkUtil;
import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.base.AppConfig;
import com.ixvoro.android.laiqu.event.AppEvents;
import com.ixvoro.android.laiqu.api.ApiClient;
import com.ixvoro.android.laiqu.base.analytics.AnalyticsTracker;
import com.ixvoro.android.laiqu.base.util.AccountUtil;
import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.util.RxBus;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.base.model.UserInfo;
import com.ixvoro.android.laiqu.base.net.HttpObserver;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.net.NetUtil;
import com.ixvoro.android.laiqu.databinding.ChargeActivityBinding;
import com.ixvoro.android.laiqu.model.request.CreateOrderRequest;
import com.ixvoro.android.laiqu.model.request.OrderStatusRequest;
import com.ixvoro.android.laiqu.model.request.wallet.PayByWalletReq;
import com.ixvoro.android.laiqu.model.response.OrderInfoModel;
import com.ixvoro.android.laiqu.model.response.OrderStatusResponse;
import com.ixvoro.android.laiqu.model.response.PackageListModel;
import com.ixvoro.android.laiqu.model.response.PayResult;
import com.ixvoro.android.laiqu.model.response.wallet.WalletInfoResp;
import com.ixvoro.android.laiqu.model.response.wallet.WalletStatusResp;
import com.ixvoro.android.laiqu.ui.BaseView;
import com.ixvoro.android.laiqu.ui.base.BasePresenter2;
import com.ixvoro.android.laiqu.widget.EnterTransactionPwdDialog;
import com.ixvoro.android.route.Router;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public class ReChargeActivity extends AppCompatActivity implements BaseView<ChargeActivityBinding> {
    /**
     * 当前选中的支付方式
     */
    private String payType = "WXH5";

    /**
     * Package from the launching intent's "data" extra. Its price and texts fill the screen, its
     * price drives the wallet balance check, its packageId goes into the order, and the whole
     * object is passed on to the result screen.
     */
    private PackageListModel packageModel;
    /**
     * From the "serviceinfo" extra. Its site fields fill the header and the order request, and
     * only isAdmin equal to 1 leads to the wallet query.
     */
    private UserInfo.OpenService serviceInfo;

    /**
     * Set only when the order is handed to the Alipay app by URI, so onResume restarts polling
     * when the user comes back. It is cleared once a poll sends a result or fails.
     */
    private boolean waitingResult;
    /**
     * Timer of the most recent pollOrderStatus call. Each call replaces it, and replies cancel it
     * once a result is known.
     */
    private CountDownTimer pollTimer;
    /**
     * Order number of the last created order, read later by payByWallet, onActivityResult and
     * onResume.
     */
    private String orderNumber;
    private ChargeActivityBinding binding;
    private ApiClient chargeRepository = new ApiClient();

    /**
     * Order-creation error codes that get a blocking dialog instead of a toast. onErrorDialogClick
     * decides what each of them does.
     */
    private Integer[] loginErrorCodes = new Integer[]{7004, 7005, 7006};

    @Override
    public void setBinding(ChargeActivityBinding viewBinding) {
        this.binding = viewBinding;
    }

    @Override
    public BasePresenter2 getPresenter() {
        // No presenter is used; every request here goes straight through chargeRepository.
        return null;
    }

    @Override
    public String getPageTitle() {
        return "购买";
    }

    @Override
    public int getLayoutId() {
        return R.layout.charge_activity;
    }

    @Override
    public io.reactivex.disposables.CompositeDisposable getDisposables() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Both extras are read only when the intent carries extras. Without them packageModel
        // stays null, and createOrder later refuses to order.
        if (getIntent().getExtras() != null) {
            packageModel = (PackageListModel) (getIntent().getExtras()).getSerializable("data");
            serviceInfo = (UserInfo.OpenService) (getIntent().getSerializableExtra("serviceinfo"));
            binding.tvSiteName.setText(serviceInfo.serviceSiteName);
            binding.tvSiteCode.setText(serviceInfo.serviceSiteCode);
        }
        // This box is checked before bindListeners runs, so no change listener fires here. payType
        // keeps its initial WXH5 value, which matches this box.
        binding.cbWechat.setChecked(true);
        if (packageModel != null) {
            binding.tvPackageName.setText(packageModel.packageName);
            // Shows the unit price and an item count, which is voiceCount when non-zero and
            // otherwise smsNumber. For example, voiceCount 0 and smsNumber 100 put "100条" after
            // the unit price.
            binding.tvPackagePrice.setText(String.format("%s分/条　%s", packageModel.getItemPrice(), packageModel.voiceCount == 0 ? packageModel.smsNumber + "条" : packageModel.voiceCount + "条"));
            // Html.fromHtml renders the price in red inside the total label.
            binding.tvTotalPrice.setText(Html.fromHtml("总价：<font color=red>" + packageModel.price + "</font>元"));
            if (packageModel.description != null && !packageModel.description.isEmpty()) {
                binding.layoutDescription.setVisibility(View.VISIBLE);
                binding.tvDescription.setText(packageModel.description);
                // LinkMovementMethod makes the links in the description clickable. LinkUtil's
                // listener receives each clicked url and opens it through the in-app web route
                // with a recharge title.
                binding.tvDescription.setMovementMethod(LinkMovementMethod.getInstance());
                LinkUtil.setOnLinkClickListener(binding.tvDescription, new LinkUtil.LinkListener() {
                    @Override
                    public void onLinkClick(String url) {
                        Router.build("/web/BestWebActivity")
                                .withString("bartitle", "充值")
                                .withString("url", url)
                                .navigate();
                    }
                });
            } else {
                binding.layoutDescription.setVisibility(View.GONE);
            }

            // The second description follows the same rule: it is shown with clickable links only
            // when non-empty, and hidden otherwise.
            if (packageModel.description2 != null && !packageModel.description2.isEmpty()) {
                binding.layoutDescription2.setVisibility(View.VISIBLE);
                binding.tvDescription2.setText(packageModel.description2);
                binding.tvDescription2.setMovementMethod(LinkMovementMethod.getInstance());
                LinkUtil.setOnLinkClickListener(binding.tvDescription2, new LinkUtil.LinkListener() {
                    @Override
                    public void onLinkClick(String url) {
                        Router.build("/web/BestWebActivity")
                                .withString("bartitle", "充值")
                                .withString("url", url)
                                .navigate();
                    }
                });
            } else {
                binding.layoutDescription2.setVisibility(View.GONE);
            }

        }
        // Listeners are bound only after the initial WeChat check above, so that check does not
        // run the exclusion handlers.
        bindListeners();
        //查询钱包状态
        if (serviceInfo != null && serviceInfo.isAdmin == 1) {
            queryWalletStatus();
        } else {
            // Non-admins, and a missing serviceInfo, never see the wallet option.
            binding.layoutWallet.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a loading dialog, which the wallet info request closes on its result. A status of 1
     * goes on to loadWalletInfo, and any other status hides the wallet section. A null reply or a
     * null status changes nothing.
     */
    private void queryWalletStatus() {
        LoadingUtil.show(this, "...");
        chargeRepository.getWalletStatusSummary(new ApiClient.ResultCallback<WalletStatusResp>() {
            @Override
            public void onSuccess(WalletStatusResp walletStatusResp) {
                if (walletStatusResp != null && walletStatusResp.getStatus() != null) {
                    if (walletStatusResp.getStatus() == 1) {
                        loadWalletInfo();
                    } else {
                        LoadingUtil.dismiss();
                        binding.layoutWallet.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(NetException netException) {
                LoadingUtil.dismiss();
                // Error code 2003 still goes on to load the wallet info, with the loading dialog
                // already closed. Any other error is shown, and the wallet section is hidden.
                if (netException.getCode() == 2003) {
                    loadWalletInfo();
                } else {
                    ToastUtil.show(netException.toString());
                    binding.layoutWallet.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Fetches the wallet info, passing true through to getWalletInfoWithRetry, and decides whether
     * the wallet can pay for this package.
     */
    private void loadWalletInfo() {
        chargeRepository.getWalletInfoWithRetry(new ApiClient.ResultCallback<WalletInfoResp>() {
            @Override
            public void onSuccess(WalletInfoResp walletInfoResp) {
                LoadingUtil.dismiss();
                if (walletInfoResp != null) {
                    binding.layoutWallet.setVisibility(View.VISIBLE);
                    double price = packageModel.price;
                    // A null usable balance counts as 0.0. For example, a price of 50.0 against a
                    // null balance is treated as not enough.
                    double userableBlance = walletInfoResp.getUsablebalance() == null ? 0.0 : walletInfoResp.getUsablebalance().doubleValue();
                    // Only a price strictly above the balance disables the box. Equal amounts,
                    // such as 30.0 against 30.0, still allow wallet payment.
                    if (price > userableBlance) {
                        binding.tvWalletBalance.setText("钱包余额：" + (walletInfoResp.getUsablebalance() == null ? "0.0" : walletInfoResp.getUsablebalance()) + "元（余额不足）");
                        // The box is disabled and given a different drawable so it cannot be
                        // picked. The else branch restores the normal selector and enables the box
                        // again.
                        binding.cbWallet.setEnabled(false);
                        binding.cbWallet.setButtonDrawable(getResources().getDrawable(R.drawable.ic_checkbox_can_not_select));
                    } else {
                        binding.tvWalletBalance.setText("钱包余额：" + (walletInfoResp.getUsablebalance() == null ? "0.0" : walletInfoResp.getUsablebalance()) + "元");
                        binding.cbWallet.setEnabled(true);
                        binding.cbWallet.setButtonDrawable(getResources().getDrawable(R.drawable.check_box_selector));
                    }
                } else {
                    binding.layoutWallet.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(NetException netException) {
                LoadingUtil.dismiss();
                ToastUtil.show(netException.toString());
                binding.layoutWallet.setVisibility(View.GONE);
            }
        }, true);

    }

    /**
     * Wires the three payment boxes, the pay button and long-press copy on both descriptions. It
     * also subscribes to session-expired events, which close this screen.
     */
    private void bindListeners() {
        binding.cbAlipay.setOnCheckedChangeListener((buttonView, isChecked) -> onAliCheckedChanged(buttonView, isChecked));
        binding.cbWechat.setOnCheckedChangeListener((buttonView, isChecked) -> onWxCheckedChanged(buttonView, isChecked));
        binding.cbWallet.setOnCheckedChangeListener((buttonView, isChecked) -> onWalletCheckedChanged(buttonView, isChecked));
        binding.btnPay.setOnClickListener(v -> onPayClick(v));
        binding.tvDescription.setOnLongClickListener(v -> copyDescription(v));
        binding.tvDescription2.setOnLongClickListener(v -> copyDescriptionTwo(v));
        RxBus.getInstance().toObservable(AppEvents.SessionExpiredEvent.class).subscribe(sessionExpiredEvent -> onSessionExpired(sessionExpiredEvent));
    }

    /**
     * Keeps the three boxes exclusive by using payType as the previous choice. For example, with
     * payType WXH5, checking Alipay unchecks WeChat. That fires onWxCheckedChanged with false,
     * which sees WXH5 and does nothing, and then payType becomes ALIONLINE here. Unchecking a box
     * leaves payType at its old value, so onPayClick looks at the boxes instead of at payType.
     */
    private void onAliCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (payType.equalsIgnoreCase("WXH5")) {
            binding.cbWechat.setChecked(false);
        } else if (payType.equals("BESTWALLETPAY")) {
            binding.cbWallet.setChecked(false);
        }
        if (isChecked) {
            payType = "ALIONLINE";
        }

    }

    /**
     * Same exclusion rule as onAliCheckedChanged, applied from the WeChat box.
     */
    private void onWxCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (payType.equalsIgnoreCase("ALIONLINE")) {
            binding.cbAlipay.setChecked(false);
        } else if (payType.equals("BESTWALLETPAY")) {
            binding.cbWallet.setChecked(false);
        }
        if (isChecked) {
            payType = "WXH5";
        }
    }

    /**
     * Same exclusion rule, applied from the wallet box. BESTWALLETPAY is the type createOrder
     * sends for wallet payment.
     */
    private void onWalletCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (payType.equalsIgnoreCase("ALIONLINE")) {
            binding.cbAlipay.setChecked(false);
        } else if (payType.equals("WXH5")) {
            binding.cbWechat.setChecked(false);
        }
        if (isChecked) {
            payType = "BESTWALLETPAY";
        }
    }

    /**
     * Guards before ordering: at least one box must be checked, and WXH5 needs the WeChat app
     * installed. The analytics label is WeChat for WXH5 and the Alipay label for every other type.
     */
    private void onPayClick(View v) {
        if (binding.cbAlipay.isChecked() == false
                && binding.cbWechat.isChecked() == false
                && binding.cbWallet.isChecked() == false) {
            ToastUtil.show("请选择支付方式");
            return;
        }
        if (payType.equalsIgnoreCase("WXH5") && !isWeChatInstalled()) {
            ToastUtil.show("您的手机未安装微信，不支持该付款方式");
            return;
        }
        AnalyticsTracker.onEvent("购买", payType.equalsIgnoreCase("WXH5") ? "微信支付" : "支付宝支付");
        createOrder(payType);
    }

    /**
     * Copies the first description's text to the clipboard on long press. Returning false leaves
     * the long click unconsumed, so the view's own long-click handling still runs.
     */
    private boolean copyDescription(View view) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(
                Context.CLIPBOARD_SERVICE);
        Objects.requireNonNull(clipboardManager)
                .setPrimaryClip(ClipData.newPlainText(null, binding.tvDescription.getText().toString()));
        ToastUtil.show("复制成功");
        return false;
    }

    /**
     * Same as copyDescription, for the second description.
     */
    private boolean copyDescriptionTwo(View view) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(
                Context.CLIPBOARD_SERVICE);
        Objects.requireNonNull(clipboardManager)
                .setPrimaryClip(ClipData.newPlainText(null, binding.tvDescription2.getText().toString()));
        ToastUtil.show("复制成功");
        return false;
    }

    /**
     * Closes the screen when a session-expired event arrives on RxBus.
     */
    private void onSessionExpired(AppEvents.SessionExpiredEvent sessionExpiredEvent) throws Exception {
        finish();
    }

    /**
     * 创建订单
     */
    private void createOrder(String type) {
        // packageModel is null when the intent carried no extras. In that case the user is sent
        // back instead of ordering.
        if (packageModel == null) {
            ToastUtil.show("支付信息丢失，请返回后重新选择套餐");
            return;
        }
        LoadingUtil.show(this, "支付中...");

        CreateOrderRequest request = new CreateOrderRequest();
        request.ServiceProvideCode = serviceInfo.serviceProvideCode;
        request.ServiceSiteCode = serviceInfo.serviceSiteCode;
        request.packageId = packageModel.packageId;
        request.type = type;
        // The order goes out as a JSON body. The callback branches on the type captured here, not
        // on the current payType, so changing the boxes while waiting does not change the branch.
        NetUtil.subscribeBiz(chargeRepository.getWalletApi().createAcrossSiteOrder(chargeRepository.buildJsonBody(request)), new HttpObserver() {
            @Override
            public void onNext(Object obj) {
                OrderInfoModel model = (OrderInfoModel) obj;
                // Stored before branching because later polling, wallet payment and onResume read
                // this field rather than model.
                orderNumber = model.orderNumber;
                // An empty data string skips every payment branch.
                if (!TextUtils.isEmpty(model.data)) {
                    if (type.equalsIgnoreCase("WXH5")) {
                        // The payment page address is taken from the last '&'-separated part of
                        // data, with its mweburl= prefix removed and then URL-decoded. For
                        // example, data "k=v&mweburl=abc%3D1" gives "abc=1".
                        String[] various = model.data.split("&");
                        Intent intent = new Intent(ReChargeActivity.this, BestWebView.class);
                        String url = URLDecoder.decode(various[various.length - 1].replace("mweburl=", ""));
                        intent.putExtra("url", url);
                        intent.putExtra("wxPay", true);
                        // startActivityForResult ties the page's return to onActivityResult
                        // through request code 10086.
                        startActivityForResult(intent, 10086);
                    } else if (type.equalsIgnoreCase("ALIONLINE")) {//支付宝
                        // AliCodeToOnline hands the order data, URL-encoded as UTF-8, to the
                        // Alipay app through a URI. waitingResult makes onResume start polling
                        // when the user comes back.
                        if (model.realDealType.equalsIgnoreCase("AliCodeToOnline")) {
                            waitingResult = true;
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            Uri uri = null;
                            try {
                                uri = Uri.parse("alipays://platformapi/startapp?saId=10000007&qrcode=" + URLEncoder.encode(model.data, "UTF-8"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(uri);
                            startActivity(intent);
                        } else {
                            // Other Alipay deal types use the SDK's PayTask, whose pay call
                            // blocks. It therefore runs on the io scheduler, and its outcome is
                            // handled on the main thread.
                            Observable.just(model)
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .map(orderInfoModel -> {
                                        PayTask alipay = new PayTask(ReChargeActivity.this);
                                        String result = alipay.pay(orderInfoModel.data, true);
                                        PayResult payResult = new PayResult(result);
                                        // an empty order number marks a failed payment (nulls are not allowed in the stream)
                                        return payResult.getResultStatus().equals("9000") ? orderInfoModel.orderNumber : "";
                                    })
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(orderNumber -> onPayResult(orderNumber), throwable -> onPayException((Throwable) throwable));
                        }
                    } else if (type.equalsIgnoreCase("BESTWALLETPAY")) {
                        // The loading dialog is closed while the password dialog is up.
                        // payByWallet shows it again once a password is entered.
                        LoadingUtil.dismiss();
                        EnterTransactionPwdDialog enterTransactionPwdDialog = new EnterTransactionPwdDialog(ReChargeActivity.this);
                        enterTransactionPwdDialog.setOnTextFinishListener(password -> payByWallet(password));
                        enterTransactionPwdDialog.setOnDismissListener(dialog -> onPasswordDismiss(dialog));
                        enterTransactionPwdDialog.show();
                    }
                }
            }

            // Receives the order number mapped from the PayTask result. An empty value means the
            // result status was not the success code, and a failure is shown; anything else starts
            // polling.
            private void onPayResult(String orderNumber) throws Exception {
                if (TextUtils.isEmpty(orderNumber)) {
                    LoadingUtil.dismiss();
                    ToastUtil.show("支付失败");
                } else {
                    pollOrderStatus(orderNumber);
                }
            }

            // Any exception in the PayTask chain closes the loading dialog and shows a generic
            // payment error.
            private void onPayException(Throwable throwable) throws Exception {
                LoadingUtil.dismiss();
                ToastUtil.show("支付异常");
            }

            @Override
            protected void handleError(NetException ex) {
                LoadingUtil.dismiss();
                // Code 2015 shows a wallet-disabled message, posts WalletDisabledEvent and closes
                // the screen. Code 2003 asks for device verification by SMS. Codes in
                // loginErrorCodes get a blocking dialog, and anything else is shown as a toast.
                if (ex.getCode() == 2015) {
                    ToastUtil.show("钱包被禁用");
                    RxBus.getInstance().post(new AppEvents.WalletDisabledEvent());
                    finish();
                } else if (ex.getCode() == 2003) {
                    new AlertDialog.Builder(ReChargeActivity.this)
                            .setTitle("安全设备认证")
                            .setMessage("当前设备不是安全设备。\n请通过手机号进行认证。")
                            .setCancelable(false)
                            .setPositiveButton("去认证", (dialog, which) -> onVerifyDeviceClick(dialog, which))
                            .setNegativeButton("取消", null)
                            .show();
                } else if (Arrays.asList(loginErrorCodes).contains(ex.getCode())) {
                    showErrorDialog(ex.getCode(), ex.getErrorMessage());
                } else {
                    ToastUtil.show(ex.getErrorMessage());
                }
            }

            // Pays the stored order with the entered password. On success it polls the order
            // status and posts WalletPaidEvent; on error it only shows the error.
            private void payByWallet(String password) {
                LoadingUtil.show(ReChargeActivity.this, "支付中...");
                chargeRepository.payByWallet(new PayByWalletReq(orderNumber, password), new ApiClient.ResultCallback<Object>() {
                    @Override
                    public void onSuccess(Object value) {
                        LoadingUtil.dismiss();
                        pollOrderStatus(orderNumber);
                        RxBus.getInstance().post(new AppEvents.WalletPaidEvent());
                    }

                    @Override
                    public void onError(NetException netException) {
                        LoadingUtil.dismiss();
                        ToastUtil.show(netException.toString());
                    }
                });
            }

            // Runs on any dismissal of the password dialog, and closes whatever loading dialog is
            // left.
            private void onPasswordDismiss(DialogInterface dialog) {
                LoadingUtil.dismiss();
            }

            // Opens SMS verification for the logged-in user's mobile number, with the type
            // validateDevice.
            private void onVerifyDeviceClick(DialogInterface dialog, int which) {
                Router.build("/verify/SmsVerifyActivity")
                        .withString("mobile", AccountUtil.getInstance().getUserInfo().mobile)
                        .withString("VERIFY_SMS_TYPE", "validateDevice")
                        .navigate();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Built with the no-argument constructor, so it handles messages on the looper of the thread
     * that creates the activity. msg.what carries the order status, which goes to the result
     * screen as "status" along with the package as "data".
     */
    Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LoadingUtil.dismiss();
            Bundle bundle = new Bundle();
            bundle.putInt("status", msg.what);
            bundle.putSerializable("data", packageModel);
            Router.build("/communication/activity/recharge/ReChargeResultActivity")
                    .withBundle(bundle)
                    .navigate();
        }
    };

    /**
     * Shows a dialog with the server message that cannot be cancelled. Its only button runs
     * onErrorDialogClick with the original code.
     */
    private void showErrorDialog(final int code, final String msg) {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(msg)
                .setPositiveButton("【知道了】", (dialog, which) -> onErrorDialogClick(code, dialog, which))
                .show();
    }

    /**
     * 7004 and 7005 reopen login and clear the task. 7006 posts LogoutEvent and closes this
     * screen.
     */
    private void onErrorDialogClick(int code, DialogInterface dialog, int which) {
        if (code == 7004 || code == 7005) {
            Router.build("/login/LoginActivity").navigateClearTask();
        } else if (code == 7006) {
            RxBus.getInstance().post(new AppEvents.LogoutEvent());
            finish();
        }
    }

    //轮询订单状态
    private void pollOrderStatus(final String orderNumber) {
        // The counters are locals of this call, so each call runs its own polling round. The
        // AtomicIntegers act as mutable holders that the anonymous callbacks can capture as final.
        LoadingUtil.show(this, "请求等待中...");
        final AtomicInteger count = new AtomicInteger(0);
        final AtomicInteger ticks = new AtomicInteger(0);
        final AtomicInteger expected = new AtomicInteger(6);
        // Holds the status of the latest reply, which onFinish sends if every reply is already in
        // by then.
        final AtomicInteger lastStatus = new AtomicInteger(0);
        // The timer runs six seconds with a one-second interval, so it ticks about six times. Each
        // tick sends one status request. count goes up per reply, not per tick. Statuses 0 and 1
        // are treated as not final: they only open the result screen once the reply to the last
        // tick arrives. Any other status opens it at once and cancels the timer.
        pollTimer = new CountDownTimer(1000 * 6, 1000) {
            @Override
            public void onTick(long arg0) {
                ticks.incrementAndGet();
                OrderStatusRequest request = new OrderStatusRequest();
                request.orderNumber = orderNumber;
                NetUtil.subscribeBiz(chargeRepository.getWalletApi().getRechargeStatus(chargeRepository.buildJsonBody(request)), new HttpObserver() {
                    @Override
                    public void onNext(Object obj) {
                        OrderStatusResponse response = (OrderStatusResponse) obj;
                        final Message msg = resultHandler.obtainMessage();
                        // The message is prepared for every reply, but it is sent only on a final
                        // status or on the last expected reply.
                        msg.what = response.status;
                        lastStatus.set(response.status);
                        count.incrementAndGet();
                        if (response.status == 0 ||
                                response.status == 1) {
                            // Reaching the expected reply count is the only exit for statuses 0
                            // and 1. The status of that last reply is what the result screen gets.
                            if (count.get() == expected.get()) {
                                resultHandler.sendMessage(msg);
                                waitingResult = false;
                                if (pollTimer != null) {
                                    pollTimer.cancel();
                                }
                            }
                        } else {
                            resultHandler.sendMessage(msg);
                            waitingResult = false;
                            if (pollTimer != null) {
                                pollTimer.cancel();
                            }
                        }
                    }

                    @Override
                    protected void handleError(NetException ex) {
                        // Any failed status request ends the round. The loading dialog closes, the
                        // error and a hint to check purchase records are shown, and the timer
                        // stops without opening the result screen.
                        LoadingUtil.dismiss();
                        ToastUtil.show(ex.getErrorMessage());
                        ToastUtil.show("购买异常，请去购买记录查看");
                        waitingResult = false;
                        if (pollTimer != null) {
                            pollTimer.cancel();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        // The loading dialog from pollOrderStatus is closed here only after the
                        // last expected reply. On a final status, resultHandler closes it instead.
                        if (count.get() == expected.get()) {
                            LoadingUtil.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onFinish() {
                // Lowers expected to the real tick count, since the timer may tick fewer than six
                // times. For example, with five ticks all answered with status 0 before this runs,
                // count 5 equals the new expected 5, so status 0 is sent here. If the fifth reply
                // arrives after this instead, onNext sees count equal to expected and sends the
                // result then.
                expected.set(ticks.get());
                if (count.get() == expected.get()) {
                    resultHandler.sendMessage(resultHandler.obtainMessage(lastStatus.get()));
                    waitingResult = false;
                }
            }
        };
        pollTimer.start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Matches only the request from the WXH5 branch of createOrder. The stored orderNumber is
        // polled whether the page reported success or not.
        if (requestCode == 10086) {
            pollOrderStatus(orderNumber);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both waitingResult and a stored order number are needed. waitingResult is set only on
        // the AliCodeToOnline path, so ordinary resumes do not poll.
        if (waitingResult && orderNumber != null) {
            pollOrderStatus(orderNumber);
        }
    }

    /**
     * 是否安装微信
     */
    private boolean isWeChatInstalled() {
        // A new IWXAPI is built with the configured WeChat app id on each check, and only its
        // installed flag is used.
        IWXAPI iWXAPI = WXAPIFactory.createWXAPI(this, AppConfig.getWxAppId());
        return iWXAPI.isWXAppInstalled();
    }
}
