/*
 * Shows the first shipping order of a print request for confirmation, then prints it through
 * either the server or a local Bluetooth printer. onCreate reads a user profile and a JSON print
 * request from the intent, checks them, may start a login, and fills the views. A button click
 * sends a pre-print check, and goNextStep uses its response to choose Bluetooth, the first listed
 * printer, or a printer picker. Every route ends in submitPrint, which sets a machine code on the
 * shared printOrderRequest and sends it. Once the print is sent, onPrintDone returns
 * RESULT_PRINT_OK and closes the screen.
 */
package com.sydelix.mobile.module.ui.rlsz;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sydelix.logistics.mobile.protocol.ApiCallBack;
import com.sydelix.logistics.mobile.protocol.entity.Printer;
import com.sydelix.logistics.mobile.protocol.entity.ShippingRequest;
import com.sydelix.logistics.mobile.protocol.entity.User;
import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.exception.ErrorCode;
import com.sydelix.logistics.mobile.protocol.request.account.LoginRlszRequest;
import com.sydelix.logistics.mobile.protocol.request.order.DirectPrintOrderRequest;
import com.sydelix.logistics.mobile.protocol.request.order.PreOrderPrintRequest;
import com.sydelix.logistics.mobile.protocol.response.account.LoginRlszResponse;
import com.sydelix.logistics.mobile.protocol.response.order.PreOrderPrintResponse;
import com.sydelix.logistics.mobile.protocol.response.order.PrintOrderResponse;
import com.sydelix.logistics.mobile.protocol.util.JsonUtil;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.adapter.PrinterListAdapter;
import com.sydelix.mobile.module.app.ModuleApplication;
import com.sydelix.mobile.module.app.NetConfig;
import com.sydelix.mobile.module.bean.RlszUserProfile;
import com.sydelix.mobile.module.bluetoothlibrary.Utils.StringUtil;
import com.sydelix.mobile.module.bluetoothlibrary.service.HPRTBlueToothService;
import com.sydelix.mobile.module.common.Constants;
import com.sydelix.mobile.module.common.DateUtil;
import com.sydelix.mobile.module.common.Util;
import com.sydelix.mobile.module.common.UtilActivity;
import com.sydelix.mobile.module.ui.BaseActivity;
import com.sydelix.mobile.module.ui.HPRTBluetoothSearchActivity;
import com.sydelix.mobile.module.ui.RLSZBindBoxActivity;
import com.sydelix.mobile.module.ui.account.PrintAccountListActivity;
import com.sydelix.mobile.module.utils.Title;
import com.sydelix.mobile.module.utils.ToastUtils;
import com.sydelix.mobile.module.utils.UtilProgressDialog;

import java.util.List;

/**
 * 打印底单界面
 */
public class RLSZOrderPrintBottomActivity extends BaseActivity implements View.OnClickListener,
        HPRTBlueToothService.OnCallBack {

    /**
     * Result code passed to setResult by onPrintDone, so the calling screen can tell that a print
     * was sent.
     */
    public static final int RESULT_PRINT_OK = 1001;

    /**
     * Created once in onCreate and handed to every doNetwork call and to printAll.
     */
    private Handler handler;

    private ModuleApplication app;

    /**
     * Created in onCreate with this activity registered as its OnCallBack. isBluetooth() is read
     * again in onCreate, onClick, goNextStep and submitPrint, so a change in Bluetooth state
     * between steps changes the route taken.
     */
    private HPRTBlueToothService hprtBlueToothService;

    /**
     * Raw JSON from the "printBottomOrders" extra. It is parsed into printOrderRequest, and that
     * same object is later sent by submitPrint after a machine code is set on it.
     */
    private String printOrderRequestJson;
    private DirectPrintOrderRequest printOrderRequest;
    private List<ShippingRequest> shippingRequestList;
    /**
     * Print command text from the print response. It is kept in a field so callback() can still
     * print it after a connection made later.
     */
    private String serverPrintRequest;
    /**
     * Profile from the "rlszUser" extra, used to build the login request and passed on to
     * RLSZBindBoxActivity.
     */
    private RlszUserProfile rlszUser;

    private TextView mOrderCodeTv;
    private TextView mReceiverNameTv;
    private TextView mReceiverPhoneTv;
    private TextView mReceiverCountyTv;
    private TextView mReceiverAddressTv;
    private TextView mSenderNameTv;
    private TextView mSenderPhoneTv;
    private TextView mSenderCountyTv;
    private TextView mSenderAddressTv;
    private TextView mCategoryTv;
    private LinearLayout mTypeLL;
    private TextView mTypeTv;
    private LinearLayout mMoneyLL;
    private TextView mMoneyTv;
    private TextView mCreateTimeTv;

    /**
     * Each failed check below shows a toast and returns before the views are bound and before the
     * button listener is set. The screen stays open, but pressing the button does nothing.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置布局
        setContentView(R.layout.activity_rlsz_order_print_bottom);
        //设置标题头
        Title.setBack(this);

        handler = new Handler();
        app = ModuleApplication.getInstance(this);

        hprtBlueToothService = new HPRTBlueToothService(this);
        hprtBlueToothService.setOnCallBack(this);
        // Bluetooth state only changes the title here; the print route is decided again before
        // each print.
        boolean isB = hprtBlueToothService.isBluetooth();
        if (isB) {
            Title.setTitle(this, StringUtil.getShowText(this, "底单打印确认 蓝牙", 7), TextView.BufferType.SPANNABLE);
        } else {
            Title.setTitle(this, "底单打印确认");
        }


        Intent intent = getIntent();

        rlszUser = (RlszUserProfile) intent.getSerializableExtra("rlszUser");

        if (rlszUser == null) {
            ToastUtils.showShortToast(this, "登录数据有误，请联系管理员！");
            return ;
        }

        // The login is asynchronous, so onCreate carries on and fills the views without waiting.
        // onClick refuses to act until the login flag is set.
        if (!Util.isRlszLogin(this)) {
            rlszUserLogin();
        }

        printOrderRequestJson = intent.getStringExtra("printBottomOrders");
        if (TextUtils.isEmpty(printOrderRequestJson)) {
            ToastUtils.showShortToast(this, "订单数据异常，请联系管理员！");
            return ;
        }

        // A parse result of null is treated the same as an empty extra.
        printOrderRequest = JsonUtil.fromJson(printOrderRequestJson, DirectPrintOrderRequest.class);

        if (printOrderRequest == null) {
            ToastUtils.showShortToast(this, "订单数据异常，请联系管理员！");
            return ;
        }

        shippingRequestList = printOrderRequest.getShippingRequestList();

        if (shippingRequestList == null || shippingRequestList.size() == 0) {
            ToastUtils.showShortToast(this, "无订单数据，不可打印！");
            return ;
        }

        // Every order must have a mail number, and a single missing one blocks the whole screen,
        // even though only the first order is shown.
        for (ShippingRequest shippingRequest : shippingRequestList) {
            if (TextUtils.isEmpty(shippingRequest.getMailNo())) {
                ToastUtils.showShortToast(this, "订单数据不完整，无快递单号");
                return ;
            }
        }

        mOrderCodeTv = findViewById(R.id.rlsz_order_print_bottom_code_tv);
        mReceiverNameTv = findViewById(R.id.rlsz_order_print_bottom_receiver_name_tv);
        mReceiverPhoneTv = findViewById(R.id.rlsz_order_print_bottom_receiver_phone_tv);
        mReceiverCountyTv = findViewById(R.id.rlsz_order_print_bottom_receiver_county_tv);
        mReceiverAddressTv = findViewById(R.id.rlsz_order_print_bottom_receiver_address_tv);

        mSenderNameTv = findViewById(R.id.rlsz_order_print_bottom_sender_name_tv);
        mSenderPhoneTv = findViewById(R.id.rlsz_order_print_bottom_sender_phone_tv);
        mSenderCountyTv = findViewById(R.id.rlsz_order_print_bottom_sender_county_tv);
        mSenderAddressTv = findViewById(R.id.rlsz_order_print_bottom_sender_address_tv);

        mCategoryTv = findViewById(R.id.rlsz_order_print_bottom_category_tv);
        mTypeLL = findViewById(R.id.rlsz_order_print_bottom_type_ll);
        mTypeTv = findViewById(R.id.rlsz_order_print_bottom_type_tv);
        mMoneyLL = findViewById(R.id.rlsz_order_print_bottom_money_ll);
        mMoneyTv = findViewById(R.id.rlsz_order_print_bottom_money_tv);

        mCreateTimeTv = findViewById(R.id.rlsz_order_print_bottom_create_time_tv);

        initView();

        findViewById(R.id.rlsz_order_print_bottom_btn).setOnClickListener(this);
    }

    /**
     * Builds a login request from the profile with isBindRequest set to false. On success it
     * stores the user, marks the login, sets the client token and header, increments the app
     * version, and then calls getClientAndSysVersion. A null or unsuccessful response, or a
     * response without a user, calls setDockNoLogin.
     */
    private void rlszUserLogin() {
        if (rlszUser == null) {
            return;
        }

        LoginRlszRequest request = new LoginRlszRequest();
        request.setRlszUserId(rlszUser.getRlszUserId());
        request.setRlszUserCode(rlszUser.getRlszUserCode());
        request.setRlszUserSiteCode(rlszUser.getRlszUserSiteCode());
        request.setRlszUserName(rlszUser.getRlszUserName());
        request.setRlszUserMobile(rlszUser.getRlszUserPhone());
        request.setIsBindRequest(false);

        ApiCallBack callBack = new ApiCallBack<LoginRlszResponse>() {

            @Override
            public void error(ApiException e) {
                UtilProgressDialog.stopProgressDialog();
                // A network error only shows a toast, and only while still not logged in. Unlike
                // the failure responses, it leaves the stored login state as it is.
                if (!Util.isRlszLogin(RLSZOrderPrintBottomActivity.this)) {
                    ToastUtils.showShortToast(RLSZOrderPrintBottomActivity.this, "绑定异常，请重试");
                }
            }

            @Override
            public void success(LoginRlszResponse loginRlszResponse) {
                UtilProgressDialog.stopProgressDialog();

                if (loginRlszResponse == null) {
                    ToastUtils.showShortToast(RLSZOrderPrintBottomActivity.this, "绑定失败，请重试");
                    Util.setDockNoLogin(RLSZOrderPrintBottomActivity.this);
                } else if (!loginRlszResponse.isSuccess()) {
                    ToastUtils.showShortToast(RLSZOrderPrintBottomActivity.this, "绑定失败，请重试");
                    Util.setDockNoLogin(RLSZOrderPrintBottomActivity.this);
                } else {
                    UtilActivity.toLoginActivity(RLSZOrderPrintBottomActivity.this, loginRlszResponse);
                    User user = loginRlszResponse.getUser();
                    if (user != null) {
                        Util.setUser(RLSZOrderPrintBottomActivity.this, user);
                        Util.setRlszLogin(RLSZOrderPrintBottomActivity.this);
                        app.getClient().setToken(user, NetConfig.getHeader(RLSZOrderPrintBottomActivity.this));
                        app.setVersion(app.getVersion() + 1);
                        // The load flag and both machine codes are saved only when getMachineCode
                        // is non-null. In that case the ref code is saved even if it is null.
                        if (loginRlszResponse.getMachineCode() != null) {
                            Util.savePreferences("rlsz_machineCode", loginRlszResponse.getMachineCode(), RLSZOrderPrintBottomActivity.this);
                            Util.savePreferences("rlsz_relMachineCode", loginRlszResponse.getRefMachineCode(), RLSZOrderPrintBottomActivity.this);
                            Util.saveBooleanPreferences("rlsz_load_success", true, RLSZOrderPrintBottomActivity.this);
                        }
                        getClientAndSysVersion();
                    } else {
                        ToastUtils.showShortToast(RLSZOrderPrintBottomActivity.this, "绑定失败，请重试");
                        Util.setDockNoLogin(RLSZOrderPrintBottomActivity.this);
                    }
                }
            }
        };
        // Started before the request, and stopped at the start of both callback branches.
        UtilProgressDialog.startProgressDialog(this, null);
        doNetwork(request, callBack, handler);
    }


    /**
     * Shows only the first order of the list. A null first entry returns early and leaves every
     * view empty.
     */
    private void initView() {
        ShippingRequest shippingRequest = shippingRequestList.get(0);

        if (shippingRequest == null) {
            return;
        }

        mOrderCodeTv.setText(shippingRequest.getMailNo());

        mSenderNameTv.setText(shippingRequest.getSenderMan());
        mSenderPhoneTv.setText(shippingRequest.getSenderManPhone());
        // Joins province, city and area with single spaces, for example "Guangdong Shenzhen
        // Nanshan". Java string concatenation turns any null piece into the text "null".
        mSenderCountyTv.setText(shippingRequest.getSenderProvince() + " " + shippingRequest.getSenderCity() + " " + shippingRequest.getSenderArea());
        mSenderAddressTv.setText(shippingRequest.getSenderManAddress());

        mReceiverNameTv.setText(shippingRequest.getReceiverMan());
        mReceiverPhoneTv.setText(shippingRequest.getReceiverManPhone());
        mReceiverCountyTv.setText(shippingRequest.getReceiverProvince() + " " + shippingRequest.getReceiverCity() + " " + shippingRequest.getReceiverArea());
        mReceiverAddressTv.setText(shippingRequest.getReceiverManAddress());

        mCategoryTv.setText(shippingRequest.getItemName());
        // Both the type row and the money row are hidden when expressType is 0 or specialMoney is
        // null. Otherwise, expressType 1 with specialMoney 12.5 would show the type text from
        // Constants.getOrderType(1) and "12.5元".
        if (shippingRequest.getExpressType() == 0 || shippingRequest.getSpecialMoney() == null) {
            mTypeLL.setVisibility(View.GONE);
            mMoneyLL.setVisibility(View.GONE);
        } else {
            mTypeLL.setVisibility(View.VISIBLE);
            mMoneyLL.setVisibility(View.VISIBLE);
            mTypeTv.setText(Constants.getOrderType(shippingRequest.getExpressType()));
            mMoneyTv.setText((shippingRequest.getSpecialMoney() == null ? 0d : shippingRequest.getSpecialMoney().doubleValue()) + "元");
        }

        // createTime is formatted as, for example, "2020/01/31 14:05:09".
        mCreateTimeTv.setText(DateUtil.formatDate(shippingRequest.getCreateTime(), "yyyy/MM/dd HH:mm:ss"));
    }

    @Override
    public void onClick(View v) {
        // Login is checked here, at click time, because the login started in onCreate may still be
        // running or may have failed.
        if (!Util.isRlszLogin(this)) {
            ToastUtils.showShortToast(this, "账号未绑定，请绑定后操作！");
            return;
        }

        // The pre-print check asks the server to skip the print-account check, to check whether a
        // printer is online, and uses the fixed logistics code "HTKY".
        PreOrderPrintRequest request = new PreOrderPrintRequest();
        request.setCheckPrintAccount("false");
        request.setCheckPrinterOnline("true");
        request.setLogisticsProviderCode("HTKY");
        if (Util.isRlszLogin(this)) {
            request.setOrderSource("androidRLSZ");
        } else if (Util.isLaiquLogin(this)) {
            request.setOrderSource("androidLAIQU");
        } else {
            request.setOrderSource("android");
        }

        ApiCallBack<PreOrderPrintResponse> callBack = new ApiCallBack<PreOrderPrintResponse>() {
            @Override
            public void error(ApiException e) {
                UtilProgressDialog.stopProgressDialog();
                if (e == null) {
                    ToastUtils.showShortToast(RLSZOrderPrintBottomActivity.this, "盒子校验失败，请重试");
                } else {
                    ToastUtils.showShortToast(RLSZOrderPrintBottomActivity.this, "盒子校验失败:" + e.getErrMsg());
                }
            }

            @Override
            public void success(PreOrderPrintResponse response) {
                UtilProgressDialog.stopProgressDialog();
                if (response == null) {
                    ToastUtils.showShortToast(RLSZOrderPrintBottomActivity.this, "盒子校验失败，请重试");
                    return;
                }

                // Success continues to goNextStep. Two error codes get a dialog that offers a
                // setup screen, and any other failure only shows a toast.
                if (response.isSuccess()) {
                    UtilActivity.toLoginActivity(RLSZOrderPrintBottomActivity.this, response);
                    goNextStep(response);
                } else if (ErrorCode.NO_EBILL_ACCOUNT == response.getErrorCode()) {
                    new AlertDialog.Builder(RLSZOrderPrintBottomActivity.this)
                            .setTitle("尚未配置电子面单")
                            .setMessage(response.getErrorMsg())
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivity(new Intent(RLSZOrderPrintBottomActivity.this,
                                            PrintAccountListActivity.class));
                                }
                            })
                            .setNegativeButton("取消", null)
                            .setCancelable(false)
                            .show();
                } else if (ErrorCode.NO_PRINTER == response.getErrorCode()) {
                    // A missing server printer is not a blocker when Bluetooth is active and a
                    // printer address has been saved, because the print can go to the local
                    // printer. The same preference key is read again in submitPrint.
                    String address = Util.getStringPreferences("com.sydelix.mobile.bluetooth.address.mvc", RLSZOrderPrintBottomActivity.this);
                    if (hprtBlueToothService != null && hprtBlueToothService.isBluetooth() && !TextUtils.isEmpty(address)) {
                        goNextStep(response);
                    } else {
                        new AlertDialog.Builder(RLSZOrderPrintBottomActivity.this)
                                .setTitle("尚未配置打印机")
                                .setMessage(response.getErrorMsg())
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        startActivity(new Intent(RLSZOrderPrintBottomActivity.this,
                                                HPRTBluetoothSearchActivity.class));
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .setCancelable(false)
                                .show();

                    }
                } else {
                    ToastUtils.showShortToast(RLSZOrderPrintBottomActivity.this, "数据加载失败:" + response.getErrorMsg());
                }
            }
        };

        UtilProgressDialog.startProgressDialog(this, null);
        doNetwork(request, callBack, handler);
    }

    /**
     * Picks where the print goes. An empty printer list always stops here with a bind-box dialog,
     * even on the Bluetooth route that onClick allowed for NO_PRINTER.
     */
    private void goNextStep(final PreOrderPrintResponse response) {
        List<Printer> printerList = response.getPrinterList();
        if (printerList == null || printerList.size() == 0) {
            ToastUtils.showShortToast(this, "当前用户无打印机可提供服务，请联系管理员！");
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("当前用户无打印机可提供服务，请先绑定盒子！")
                    .setPositiveButton("绑定盒子", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(RLSZOrderPrintBottomActivity.this, RLSZBindBoxActivity.class);
                            Bundle bundle = new Bundle();
                            // The profile is passed on so the bind screen has the same user data
                            // this screen received.
                            bundle.putSerializable("rlszUser", rlszUser);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .setCancelable(false)
                    .show();
            return;
        }

        // The literal "bluetooth" is used as the machine code, so submitPrint's empty-code check
        // passes and the server gets a marker instead of a printer code.
        if (hprtBlueToothService.isBluetooth()) {
            submitPrint("bluetooth");
        } else {
            Printer printer = printerList.get(0);
            // A message of exactly "false" sends the print straight to the first printer's machine
            // code. Any other message, including null, opens the picker.
            if (TextUtils.equals(response.getMessage(), "false")) {
                if (printer != null && !TextUtils.isEmpty(printer.getMachineCode())) {
                    submitPrint(printer.getMachineCode());
                } else {
                    ToastUtils.showShortToast(this, "打印机服务异常，请联系管理员！");
                }
            } else {
                popupForPrinterList(printerList);
            }
        }
    }

    /**
     * Shows a dialog that the user cannot cancel by touching outside it, listing the printers
     * through PrinterListAdapter. The header row is added as not selectable, so clicks on it are
     * not taken as a choice.
     */
    private void popupForPrinterList(List<Printer> printerList) {
        if (printerList == null || printerList.size() == 0) {
            return;
        }

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(false);

        View view = getLayoutInflater().inflate(R.layout.dialog_printers, null);
        ListView listView = view.findViewById(R.id.printerListView);
        listView.addHeaderView(getLayoutInflater().inflate(R.layout.printer_list_header, null), null, false);
        final PrinterListAdapter adapter = new PrinterListAdapter(getApplication(), printerList, R.layout.printer_list_item);
        listView.setAdapter(adapter);

        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK only proceeds when the adapter reports a selected machine code. With no
                // choice, the dialog stays open and shows a toast.
                if (com.sydelix.logistics.mobile.protocol.util.StringUtil.isEmpty(adapter.getSelectedMachineCode())) {
                    ToastUtils.showShortToast(RLSZOrderPrintBottomActivity.this, "请选择在线的打印机");
                } else {
                    dialog.dismiss();
                    submitPrint(adapter.getSelectedMachineCode());
                }
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setView(view, 0, 0, 0, 0);
        dialog.show();
    }


    /**
     * Returns silently, with no toast and no progress dialog, on an empty machine code or a
     * missing request. It writes the machine code into the shared printOrderRequest, so each call
     * overwrites the code left by the one before.
     */
    private void submitPrint(String machineCode) {
        if (com.sydelix.logistics.mobile.protocol.util.StringUtil.isEmpty(machineCode)) {
            return;
        }
        if (printOrderRequest == null) {
            return;
        }
        printOrderRequest.setMachineCode(machineCode);

        ApiCallBack<PrintOrderResponse> callBack = new ApiCallBack<PrintOrderResponse>() {
            @Override
            public void error(ApiException e) {
                UtilProgressDialog.stopProgressDialog();
                if (e == null) {
                    ToastUtils.showShortToast(RLSZOrderPrintBottomActivity.this, "获取打印数据失败");
                } else {
                    ToastUtils.showShortToast(RLSZOrderPrintBottomActivity.this, "获取打印数据失败:" + e.getErrMsg());
                }
            }

            @Override
            public void success(PrintOrderResponse response) {
                UtilProgressDialog.stopProgressDialog();
                if (response == null) {
                    ToastUtils.showShortToast(RLSZOrderPrintBottomActivity.this, "获取打印数据失败");
                    return;
                }

                if (!response.isSuccess()) {
                    ToastUtils.showShortToast(RLSZOrderPrintBottomActivity.this, "获取打印数据失败:" + response.getErrorMsg());
                    return;
                }

                // Bluetooth state is read again when the response arrives, not taken from the
                // state seen in goNextStep.
                boolean isB = hprtBlueToothService.isBluetooth();
                if (isB) {
                    boolean isConn = hprtBlueToothService.isBlueToothConnect();
                    if (isConn) {
                        serverPrintRequest = response.getServerPrintRequest();
                        // An empty command text while connected does nothing at all, and the
                        // screen stays open without any message.
                        if (!TextUtils.isEmpty(serverPrintRequest)) {
                            ToastUtils.showShortToast(RLSZOrderPrintBottomActivity.this, "蓝牙打印指令发送成功!");
                            hprtBlueToothService.printAll(RLSZOrderPrintBottomActivity.this, handler, serverPrintRequest, null, false, true);
                            onPrintDone();
                        }
                    } else {
                        // The printer is not connected, so the print data is kept, a connect attempt
                        // is started and the screen stays open. Printing is left to callback().
                        serverPrintRequest = response.getServerPrintRequest();
                        // Uses the same saved address key that onClick checked before allowing the
                        // Bluetooth route.
                        String address = Util.getStringPreferences("com.sydelix.mobile.bluetooth.address.mvc", RLSZOrderPrintBottomActivity.this);
                        hprtBlueToothService.connect(RLSZOrderPrintBottomActivity.this, address);
                    }
                } else {
                    // On the server route the successful response itself counts as a finished
                    // print, and nothing is printed locally.
                    ToastUtils.showShortToast(RLSZOrderPrintBottomActivity.this, "底单打印成功!");
                    onPrintDone();
                }
            }
        };

        UtilProgressDialog.startProgressDialog(this, null);
        doNetwork(printOrderRequest, callBack, handler);
    }

    @Override
    public void callback() {
        boolean isConn = hprtBlueToothService.isBlueToothConnect();
        if (isConn) {
            if (!TextUtils.isEmpty(serverPrintRequest)) {
                ToastUtils.showShortToast(RLSZOrderPrintBottomActivity.this, "蓝牙打印指令发送成功!");
                hprtBlueToothService.printAll(RLSZOrderPrintBottomActivity.this, handler, serverPrintRequest, null, false, true);
                onPrintDone();
            }
        } else {
            ToastUtils.showShortToast(RLSZOrderPrintBottomActivity.this, "请连接蓝牙打印机!");
        }
    }

    /**
     * Sets the result before finish so the caller receives RESULT_PRINT_OK when this screen
     * closes.
     */
    private void onPrintDone() {
        setResult(RESULT_PRINT_OK);
        finish();
    }
}
