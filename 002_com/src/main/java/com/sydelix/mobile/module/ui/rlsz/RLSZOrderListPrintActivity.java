/*
 * Shows a batch of shipping orders received as JSON, lets the user fix each one, and sends them
 * for printing through either a server-side cloud printer or a local HPRT Bluetooth printer. A
 * submit click runs a chain: onClick, then beforeCheckOrderList for field checks,
 * beforeCheckPrintList for a server pre-check, goNextStep for the e-bill balance and printer
 * choice, popupForPrinterList when the user must pick, and finally submitOrderList and
 * onPrintDone. The clicked row and its position are shared with the goods and service dialogs.
 * orderList and orderErrorList carry the submitted batch into the matching of failed results.
 */
package com.sydelix.mobile.module.ui.rlsz;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.sydelix.logistics.mobile.protocol.ApiCallBack;
import com.sydelix.logistics.mobile.protocol.entity.OrderResultInfo;
import com.sydelix.logistics.mobile.protocol.entity.PrintAccount;
import com.sydelix.logistics.mobile.protocol.entity.Printer;
import com.sydelix.logistics.mobile.protocol.entity.RlszPddPrintRequestVO;
import com.sydelix.logistics.mobile.protocol.entity.RlszPrintOrderDetail;
import com.sydelix.logistics.mobile.protocol.entity.ShippingRequest;
import com.sydelix.logistics.mobile.protocol.entity.User;
import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.exception.ErrorCode;
import com.sydelix.logistics.mobile.protocol.request.account.LoginRlszRequest;
import com.sydelix.logistics.mobile.protocol.request.order.PreOrderPrintRequest;
import com.sydelix.logistics.mobile.protocol.request.order.RlszCommonPrintRequest;
import com.sydelix.logistics.mobile.protocol.response.account.LoginRlszResponse;
import com.sydelix.logistics.mobile.protocol.response.order.PreOrderPrintResponse;
import com.sydelix.logistics.mobile.protocol.response.order.RlszCommonPrintResponse;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.adapter.PrinterListAdapter;
import com.sydelix.mobile.module.app.ModuleApplication;
import com.sydelix.mobile.module.app.NetConfig;
import com.sydelix.mobile.module.bean.RlszOrderInfo;
import com.sydelix.mobile.module.bean.RlszUserProfile;
import com.sydelix.mobile.module.bluetoothlibrary.Utils.StringUtil;
import com.sydelix.mobile.module.bluetoothlibrary.service.HPRTBlueToothService;
import com.sydelix.mobile.module.common.ExpressTypeEnum;
import com.sydelix.logistics.mobile.protocol.util.JsonUtil;
import com.sydelix.mobile.module.common.Util;
import com.sydelix.mobile.module.common.UtilActivity;
import com.sydelix.mobile.module.customviews.GoodsCategoryDialog;
import com.sydelix.mobile.module.customviews.SpecialServiceDialog;
import com.sydelix.mobile.module.ui.BaseActivity;
import com.sydelix.mobile.module.ui.HPRTBluetoothSearchActivity;
import com.sydelix.mobile.module.ui.account.PrintAccountListActivity;
import com.sydelix.mobile.module.utils.PermissionUtils;
import com.sydelix.mobile.module.utils.StringUtils;
import com.sydelix.mobile.module.utils.Title;
import com.sydelix.mobile.module.utils.ToastUtils;
import com.sydelix.mobile.module.utils.UtilProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 散单打印页面
 */
public class RLSZOrderListPrintActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the edit screen; onActivityResult applies only results that come back with
     * it and RESULT_OK.
     */
    private static final int REQ_ORDER_INFO_CODE = 1001;
    /**
     * Intent extra holding the JSON array of RlszOrderInfo that onCreate parses into
     * printOrderList.
     */
    public static final String KEY_PRINT_ORDER = "rlszScatterOrderResultData";
    /**
     * Intent extra holding the serialized RlszUserProfile; without it onCreate stops before the
     * list is built.
     */
    public static final String KEY_USER_INFO = "rlszUser";

    /**
     * Adapter position of the row whose child view was clicked last; the dialog callbacks write
     * the edited order back to this index.
     */
    private int selectedPosition = 0;
    private Handler handler;
    private ModuleApplication app;
    /**
     * Raw JSON from the launching intent, kept only so it can be parsed.
     */
    private String printOrderRequestJson;
    private RlszUserProfile rlszUser;
    private GoodsCategoryDialog goodsCategoryDialog;
    private SpecialServiceDialog specialServiceDialog;
    private RecyclerView recyclerView;
    private Button submitBtn;
    private RLSZOrderListPrintAdapter listPrintAdapter;
    /**
     * Orders shown when the screen opens; its size also labels the submit button.
     */
    private List<RlszOrderInfo> printOrderList = new ArrayList<>();
    /**
     * The batch last submitted, set in onPrintDone so that errorPrintOrder can look up failed
     * orders by logisticid.
     */
    private List<RlszOrderInfo> orderList = new ArrayList<>();
    /**
     * Orders whose print result was not successful; it becomes the new adapter data, so only the
     * failed rows remain for another try.
     */
    private List<RlszOrderInfo> orderErrorList = new ArrayList<>();

    /**
     * Every step asks it whether Bluetooth mode is on; in that mode it also prints the server's
     * response.
     */
    private HPRTBlueToothService hprtBlueToothService;
    /**
     * Order of the last clicked row; the goods and service dialogs edit this same instance in
     * place.
     */
    private RlszOrderInfo selectedOrderInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rlsz_order_list_print);
        Title.setBack(this);

        // The printer icon opens the Bluetooth search screen when permission is already granted;
        // otherwise it only requests permission, and the user taps again afterwards.
        Title.setImageRight(this, R.drawable.icon_printer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PermissionUtils.checkSelfBluetooth(RLSZOrderListPrintActivity.this)) {
                    startActivity(new Intent(RLSZOrderListPrintActivity.this, HPRTBluetoothSearchActivity.class));
                } else {
                    PermissionUtils.requestBluetooth(RLSZOrderListPrintActivity.this);
                }
            }
        });

        recyclerView = findViewById(R.id.rlsz_order_list_print_recycler_view);
        submitBtn = findViewById(R.id.rlsz_order_list_print_btn);

        // The handler is passed to doNetwork and to the Bluetooth print calls, which receive it
        // for their callbacks.
        handler = new Handler();
        app = ModuleApplication.getInstance(this);
        hprtBlueToothService = new HPRTBlueToothService(this);

        // Each early return below leaves the adapter, the dialogs and the submit listener unset,
        // so only the toast appears.
        Intent intent = getIntent();
        rlszUser = (RlszUserProfile) intent.getSerializableExtra(KEY_USER_INFO);

        if (null == rlszUser) {
            ToastUtils.showShortToast(this, "登录数据有误，请联系管理员！");
            return;
        }

        //登陆快递
        if (!Util.isRlszLogin(this)) {
            // Login runs asynchronously and parsing continues at once; onClick refuses a submit
            // until this login has set the flag.
            rlszUserLogin();
        }

        printOrderRequestJson = intent.getStringExtra(KEY_PRINT_ORDER);
        if (TextUtils.isEmpty(printOrderRequestJson)) {
            ToastUtils.showShortToast(this, "订单数据异常，请联系管理员！");
            return;
        }

        // The TypeToken gives the parser the full List<RlszOrderInfo> type, which a plain class
        // literal cannot express because generics are erased.
        printOrderList = JsonUtil.fromJson(printOrderRequestJson, new TypeToken<List<RlszOrderInfo>>() {}.getType());
        if (printOrderList == null || printOrderList.size() == 0) {
            ToastUtils.showShortToast(this, "无订单数据，不可打印！");
            return;
        }

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on each resume so the title follows the printing mode after the user returns
        // from other screens; the Bluetooth title is built as spannable text by
        // StringUtil.getShowText.
        if (hprtBlueToothService.isBluetooth()) {
            Title.setTitle(this, StringUtil.getShowText(this, "待打印确认 蓝牙", 6), TextView.BufferType.SPANNABLE);
        } else {
            Title.setTitle(this, "待打印确认");
        }
    }

    /**
     * Binds printOrderList to the adapter and routes row child clicks to the edit screen or to one
     * of the two dialogs. The dialogs are created after the listener is set, but they exist before
     * any click can arrive.
     */
    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        listPrintAdapter = new RLSZOrderListPrintAdapter(this);
        recyclerView.setAdapter(listPrintAdapter);
        listPrintAdapter.setNewData(printOrderList);

        listPrintAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position and item are stored before branching because the dialog callbacks
                // run later and need to know which row to update.
                selectedPosition = position;
                selectedOrderInfo = (RlszOrderInfo) adapter.getItem(position);
                if (selectedOrderInfo == null) {
                    return;
                }

                int viewId = view.getId();
                if (viewId == R.id.item_order_change_tv) {
                    // The edit screen receives the position and the order; its result returns
                    // through onActivityResult with REQ_ORDER_INFO_CODE.
                    Intent intent = new Intent(RLSZOrderListPrintActivity.this, RLSZOrderEditActivity.class);
                    intent.putExtra("order_position", position);
                    intent.putExtra("order_info", selectedOrderInfo);
                    startActivityForResult(intent, REQ_ORDER_INFO_CODE);

                } else if (viewId == R.id.item_order_goods_type_tv) {
                    // Shows the category dialog for the row stored just above.
                    goodsCategoryDialog.show();

                } else if (viewId == R.id.item_order_special_type_tv) {
                    specialServiceDialog.show();

                }
            }
        });

        // Picking a category writes the name onto selectedOrderInfo and puts that same object back
        // at selectedPosition; a full notify then redraws the list.
        goodsCategoryDialog = new GoodsCategoryDialog(this, new GoodsCategoryDialog.OnItemClickListener() {
            @Override
            public void onClick(View view, String item) {
                if (selectedOrderInfo != null) {
                    selectedOrderInfo.setItemname(item);
                    listPrintAdapter.getData().set(selectedPosition, selectedOrderInfo);
                    listPrintAdapter.notifyDataSetChanged();
                }
            }
        });

        // Only the numeric code of the chosen service is stored; beforeCheckOrderList later uses
        // this code to pick the amount rule.
        specialServiceDialog = new SpecialServiceDialog(this, new SpecialServiceDialog.OnItemClickListener() {
            @Override
            public void onClick(View view, ExpressTypeEnum expressTypeEnum) {
                if (selectedOrderInfo != null) {
                    selectedOrderInfo.setExpressType(expressTypeEnum.getCode());
                    listPrintAdapter.getData().set(selectedPosition, selectedOrderInfo);
                    listPrintAdapter.notifyDataSetChanged();
                }
            }
        });

        // The label counts the orders parsed at open time, e.g. three orders give "打印确认(3)".
        submitBtn.setText("打印确认(" + printOrderList.size() + ")");
        submitBtn.setOnClickListener(this);
    }

    /**
     * Logs the profile's user into the courier account as a non-binding request. A progress dialog
     * covers the call, and both callbacks stop it.
     */
    private void rlszUserLogin() {
        if (null == rlszUser) {
            return;
        }

        LoginRlszRequest request = new LoginRlszRequest();
        request.setRlszUserId(rlszUser.getRlszUserId());
        request.setRlszUserCode(rlszUser.getRlszUserCode());
        request.setRlszUserSiteCode(rlszUser.getRlszUserSiteCode());
        request.setRlszUserName(rlszUser.getRlszUserName());
        request.setRlszUserMobile(rlszUser.getRlszUserPhone());
        request.setIsBindRequest(false);

        ApiCallBack<LoginRlszResponse> callBack = new ApiCallBack<LoginRlszResponse>() {
            @Override
            public void success(LoginRlszResponse result) {
                UtilProgressDialog.stopProgressDialog();

                // A null response, an unsuccessful one and one without a User all get the same
                // toast and Util.setDockNoLogin. setRlszLogin runs only on success, so after a
                // failure onClick keeps refusing to print.
                if (null == result) {
                    ToastUtils.showShortToast(RLSZOrderListPrintActivity.this, "绑定失败，请重试");
                    Util.setDockNoLogin(RLSZOrderListPrintActivity.this);
                    return;
                } else if (!result.isSuccess()) {
                    ToastUtils.showShortToast(RLSZOrderListPrintActivity.this, "绑定失败，请重试");
                    Util.setDockNoLogin(RLSZOrderListPrintActivity.this);
                    return;
                }

                UtilActivity.toLoginActivity(RLSZOrderListPrintActivity.this, result);

                User user = result.getUser();
                // On success the user is stored, the login flag is set and the token is handed to
                // the API client; the app version counter goes up by one, e.g. from 4 to 5.
                if (user != null) {
                    Util.setUser(RLSZOrderListPrintActivity.this, user);
                    Util.setRlszLogin(RLSZOrderListPrintActivity.this);
                    app.getClient().setToken(user, NetConfig.getHeader(RLSZOrderListPrintActivity.this));
                    app.setVersion(app.getVersion() + 1);
                    // The machine codes and the load flag are saved only when the server returns a
                    // machine code; the related code is saved with it as returned.
                    if (result.getMachineCode() != null) {
                        Util.savePreferences("rlsz_machineCode", result.getMachineCode(), RLSZOrderListPrintActivity.this);
                        Util.savePreferences("rlsz_relMachineCode", result.getRefMachineCode(), RLSZOrderListPrintActivity.this);
                        Util.saveBooleanPreferences("rlsz_load_success", true, RLSZOrderListPrintActivity.this);
                    }

                    // Runs only after the token has been set on the client.
                    getClientAndSysVersion();

                } else {
                    ToastUtils.showShortToast(RLSZOrderListPrintActivity.this, "绑定失败，请重试");
                    Util.setDockNoLogin(RLSZOrderListPrintActivity.this);
                }
            }

            @Override
            public void error(ApiException e) {
                UtilProgressDialog.stopProgressDialog();
                // An error stays silent when another path has already logged in; only a user who
                // is still logged out sees the toast.
                if (!Util.isRlszLogin(RLSZOrderListPrintActivity.this)) {
                    ToastUtils.showShortToast(RLSZOrderListPrintActivity.this, "绑定异常，请重试");

                }
            }
        };

        UtilProgressDialog.startProgressDialog(this, null);
        doNetwork(request, callBack, handler);
    }

    /**
     * Replaces the edited row in the adapter. The index comes from the "position" extra and
     * defaults to 0 when it is absent; a result without an order leaves the list unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQ_ORDER_INFO_CODE && resultCode == RESULT_OK && data != null) {
            int position = data.getIntExtra("position", 0);
            RlszOrderInfo orderInfo = (RlszOrderInfo) data.getSerializableExtra("order");
            if (orderInfo != null) {
                listPrintAdapter.getData().set(position, orderInfo);
                listPrintAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Handler for the submit button: it refuses without the courier login, ignores an empty list,
     * and otherwise starts the validation that leads on to the pre-print check.
     */
    @Override
    public void onClick(View v) {
        if (!Util.isRlszLogin(this)) {
            ToastUtils.showLongToast(this, "请重新登录");
            return;
        }

        List<RlszOrderInfo> orderInfoList = listPrintAdapter.getData();
        if (orderInfoList.size() == 0) {
            return;
        }

        beforeCheckOrderList(orderInfoList);
    }

    /**
     * Asks the server whether printing can proceed and continues to goNextStep on success. It also
     * continues when the error is NO_PRINTER, Bluetooth mode is on and a printer address is saved.
     * Other errors end the flow with a dialog or a toast.
     */
    private void beforeCheckPrintList(final List<RlszOrderInfo> orderList) {
        final PreOrderPrintRequest request = new PreOrderPrintRequest();
        request.setCheckPrintAccount("false");

        // Example: a batch with one PDD order and one normal order whose billcode is empty sets
        // the flag to "true". If every non-PDD order already has a billcode, the flag stays
        // "false" and no account check is requested.
        for (RlszOrderInfo orderInfo:orderList) {
            if (!orderInfo.isPdd() && TextUtils.isEmpty(orderInfo.getBillcode())) {
                request.setCheckPrintAccount("true");
                break;
            }
        }

        // In Bluetooth mode printing happens locally, so the server is told not to check cloud
        // printers.
        if (hprtBlueToothService.isBluetooth()) {
            request.setCheckPrinterOnline("false");
        } else {
            request.setCheckPrinterOnline("true");
        }

        request.setLogisticsProviderCode("HTKY");
        // The source tag depends on login state: the courier login is checked first, then the
        // other login, and otherwise the plain default is used. The same choice is repeated when
        // the print request is built.
        if (Util.isRlszLogin(RLSZOrderListPrintActivity.this)) {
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
                    ToastUtils.showShortToast(RLSZOrderListPrintActivity.this, "打印机数据加载失败:异常为空");
                } else {
                    ToastUtils.showShortToast(RLSZOrderListPrintActivity.this, "打印机数据加载失败:" + e.getErrMsg());
                }
            }

            @Override
            public void success(PreOrderPrintResponse result) {
                UtilProgressDialog.stopProgressDialog();
                if (result == null) {
                    ToastUtils.showShortToast(RLSZOrderListPrintActivity.this, "打印机数据加载失败:返回为空");
                    return;
                } else if (!result.isSuccess()) {
                    // A missing e-bill account offers the account list screen; the dialog is not
                    // cancelable, so only its two buttons close it.
                    if (ErrorCode.NO_EBILL_ACCOUNT == result.getErrorCode()) {
                        new AlertDialog.Builder(RLSZOrderListPrintActivity.this)
                                .setTitle("尚未配置电子面单")
                                .setMessage(result.getErrorMsg())
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        startActivity(new Intent(RLSZOrderListPrintActivity.this,
                                                PrintAccountListActivity.class));
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .setCancelable(false)
                                .show();

                    } else if (ErrorCode.NO_PRINTER == result.getErrorCode()) {
                        // This is the same preference key used to reconnect before a Bluetooth
                        // print. With Bluetooth on and an address saved, the missing cloud printer
                        // does not matter and the flow goes on.
                        String address = Util.getStringPreferences("com.sydelix.mobile.bluetooth.address.mvc", RLSZOrderListPrintActivity.this);

                        if (hprtBlueToothService == null || !hprtBlueToothService.isBluetooth() || TextUtils.isEmpty(address)) {
                            new AlertDialog.Builder(RLSZOrderListPrintActivity.this)
                                    .setTitle("尚未配置打印机")
                                    .setMessage(result.getErrorMsg())
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            startActivity(new Intent(RLSZOrderListPrintActivity.this,
                                                    HPRTBluetoothSearchActivity.class));
                                        }
                                    })
                                    .setNegativeButton("取消", null)
                                    .setCancelable(false)
                                    .show();

                        } else {
                            goNextStep(request, orderList, result);

                        }

                    } else {
                        ToastUtils.showShortToast(RLSZOrderListPrintActivity.this, "数据加载失败:" + result.getErrorMsg());

                    }

                } else {
                    // The response goes to toLoginActivity first, as it does in the login and
                    // print callbacks.
                    UtilActivity.toLoginActivity(RLSZOrderListPrintActivity.this, result);

                    goNextStep(request, orderList, result);
                }
            }
        };

        UtilProgressDialog.startProgressDialog(this, null);
        doNetwork(request, callBack, handler);
    }

    /**
     * Uses the request's flag to know whether the account was asked for, and stops on a missing or
     * empty account. It then picks the printer: Bluetooth needs no cloud machine code, while cloud
     * mode either uses the first printer or lets the user choose.
     */
    private void goNextStep(PreOrderPrintRequest request, List<RlszOrderInfo> orderList, PreOrderPrintResponse result) {
        //要检查电子面单
        if (TextUtils.equals(request.getCheckPrintAccount(), "true")) {
            PrintAccount account = result.getAccount();
            if (account == null) {
                ToastUtils.showShortToast(RLSZOrderListPrintActivity.this, "当前用户电子面单账号不存在，请前往网页配置！");
                return;

            } else {
                String accountText = "";
                if (account.isSubAccount()) {
                    accountText = "子账号";
                } else {
                    accountText = "主账号";
                }

                try {
                    // availableCount arrives as text. "0" parses to 0 and stops with the
                    // low-balance message, while "25" passes. "n/a" or null throws
                    // NumberFormatException, and the catch shows the account-error message
                    // instead. Cainiao accounts get their own wording with nick and expiry.
                    int availableCount = Integer.parseInt(account.getAvailableCount());
                    if (availableCount < 1) {
                        if (account.isCainiao()) {
                            ToastUtils.showShortToast(RLSZOrderListPrintActivity.this, accountText + "菜鸟电子面单账号余额不足, 菜鸟账号为" + account.getTaobaoUserNick() + ", 过期时间" + account.getExpiresTime() + ", 余额为" + availableCount);
                        } else {
                            ToastUtils.showShortToast(RLSZOrderListPrintActivity.this, accountText + "电子面单账号余额不足，账号为" + account.getUserName() + ",余额为" + availableCount);
                        }

                        return;
                    }
                } catch (Exception e) {
                    if (account.isCainiao()) {
                        ToastUtils.showShortToast(RLSZOrderListPrintActivity.this, accountText + "菜鸟电子面单账号异常, 菜鸟账号为" + account.getTaobaoUserNick() + ", 过期时间" + account.getExpiresTime() + ", 余额为" + account.getAvailableCount());
                    } else {
                        ToastUtils.showShortToast(RLSZOrderListPrintActivity.this, accountText + "电子面单账号异常," + account.getAvailableCount());
                    }
                    return;
                }
            }
        }

        if (hprtBlueToothService.isBluetooth()) {
            // In Bluetooth mode the literal "bluetooth" is sent as the machine code, which passes
            // submitOrderList's empty check.
            submitOrderList("bluetooth", orderList);

        } else {
            List<Printer> printerList = result.getPrinterList();
            if (null == printerList || printerList.size() == 0) {
                ToastUtils.showShortToast(RLSZOrderListPrintActivity.this, "当前用户无打印机可提供服务，请联系管理员！");
                return;
            }

            Printer printer = printerList.get(0);

            // A response message of "false" means the first printer is used without asking, and it
            // must have a machine code. Any other message, null included, opens the selection
            // dialog with the full list.
            if (TextUtils.equals(result.getMessage(), "false")) {
                if (printer == null || TextUtils.isEmpty(printer.getMachineCode())) {
                    ToastUtils.showShortToast(RLSZOrderListPrintActivity.this, "打印机服务异常，请联系管理员！");
                    return;
                }

                submitOrderList(printer.getMachineCode(), orderList);

            } else {
                popupForPrinterList(result.getPrinterList(), orderList);
            }

        }

    }

    /**
     * Shows a non-cancelable printer list under a header that cannot be selected. OK submits with
     * the adapter's selected machine code, and an empty selection keeps the dialog open with a
     * toast. Cancel only closes the dialog, which ends the flow.
     */
    private void popupForPrinterList(List<Printer> printerList, final List<RlszOrderInfo> orderList) {
        if (printerList == null || printerList.size() == 0) {
            return;
        }

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(false);
        View layout = getLayoutInflater().inflate(R.layout.dialog_printers, null);
        ListView listView = layout.findViewById(R.id.printerListView);
        View header = getLayoutInflater().inflate(R.layout.printer_list_header, null);
        listView.addHeaderView(header, null, false);

        final PrinterListAdapter adapter = new PrinterListAdapter(getApplication(), printerList, R.layout.printer_list_item);
        listView.setAdapter(adapter);

        layout.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (com.sydelix.logistics.mobile.protocol.util.StringUtil.isEmpty(adapter.getSelectedMachineCode())) {
                    Toast.makeText(RLSZOrderListPrintActivity.this, "请选择在线的打印机", Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismiss();
                    submitOrderList(adapter.getSelectedMachineCode(), orderList);
                }
            }
        });

        layout.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setView(layout, 0, 0, 0, 0);
        dialog.show();

    }

    /**
     * Builds one print request for the whole batch and sends it. An empty machine code returns
     * before any dialog or request. The progress dialog started here is stopped in both callbacks.
     */
    private void submitOrderList(String machineCode, final List<RlszOrderInfo> orderList) {
        if (TextUtils.isEmpty(machineCode)) {
            return;
        }

        UtilProgressDialog.startProgressDialog(this, "");

        RlszPrintOrderDetail orderDetail = new RlszPrintOrderDetail();
        List<ShippingRequest> orders = new ArrayList<>();
        orderDetail.setDraft(false);
        orderDetail.setOrderSource("");

        if (Util.isRlszLogin(RLSZOrderListPrintActivity.this)) {
            orderDetail.setOrderSource("androidRLSZ");
        } else if (Util.isLaiquLogin(this)) {
            orderDetail.setOrderSource("androidLAIQU");
        } else {
            orderDetail.setOrderSource("android");
        }

        //蓝牙情况下不需要
        if (hprtBlueToothService.isBluetooth()) {
            // In Bluetooth mode the server's print data is printed on the device in the success
            // callback below.
            orderDetail.setPrint(false);
        } else {
            orderDetail.setPrint(true);
        }

        List<RlszPddPrintRequestVO> pddOrders = new ArrayList<>();
        List<Long> spOrders = new ArrayList<>();
        // Each order lands in one group only. PDD orders become PDD print items under the user's
        // getRlszQ9UserId value. SP orders with a non-null, non-zero order id go to spOrders. All
        // others, including SP orders without such an id, become full ShippingRequest entries with
        // sender, receiver, item and service data.
        for (RlszOrderInfo orderInfo:orderList) {
            if (orderInfo.isPdd()) {
                RlszPddPrintRequestVO pddPrintRequestVO = new RlszPddPrintRequestVO();
                pddPrintRequestVO.setCourier_code(rlszUser.getRlszQ9UserId());
                pddPrintRequestVO.setOuter_mall_id(StringUtils.getString(orderInfo.getCustomerid()));
                pddPrintRequestVO.setFirst_outer_ordersn(StringUtils.getString(orderInfo.getLogisticid()));
                pddOrders.add(pddPrintRequestVO);

            } else if (orderInfo.isSp() && orderInfo.getSpreceiveinfo() != null
                    && orderInfo.getSpreceiveinfo().getOrderid() != null && orderInfo.getSpreceiveinfo().getOrderid() != 0) {

                spOrders.add(orderInfo.getSpreceiveinfo().getOrderid());

            } else {
                ShippingRequest order = new ShippingRequest();
                order.setMachineCode(machineCode);

                order.setOrderId(StringUtils.getString(orderInfo.getLogisticid()));
                order.setMailNo(StringUtils.getString(orderInfo.getBillcode()));

                if (Util.isRlszLogin(RLSZOrderListPrintActivity.this)) {
                    order.setOrderSource("androidRLSZ");
                } else if (Util.isLaiquLogin(this)) {
                    order.setOrderSource("androidLAIQU");
                } else {
                    order.setOrderSource("android");
                }

                order.setSenderMan(orderInfo.getName());
                order.setSenderManPhone(StringUtils.getString(orderInfo.getSenderMobilePhone()));
                order.setSenderProvince(orderInfo.getProvname());
                order.setSenderCity(orderInfo.getCityname());
                order.setSenderArea(orderInfo.getCountyname());
                order.setSenderManAddress(StringUtils.getString(orderInfo.getAddress()));

                order.setReceiverMan(orderInfo.getConsignee());
                order.setReceiverManPhone(StringUtils.getString(orderInfo.getReceiverMobilePhone()));
                order.setReceiverProvince(orderInfo.getConsigneeprov());
                order.setReceiverCity(orderInfo.getConsigneecity());
                order.setReceiverArea(orderInfo.getConsigneecounty());
                order.setReceiverManAddress(StringUtils.getString(orderInfo.getShippingaddress()));

                order.setLogisticsProviderCode("HTKY");
                // The provider code and the payment note are the same on every ShippingRequest.
                order.setUdf3("付款方式:个人付款");

                order.setItemName(orderInfo.getItemname());
                order.setExpressType(orderInfo.getExpressType());
                // The amount is parsed only when it is set; beforeCheckOrderList clears it for
                // normal and receipt services, so those orders send no special money.
                if (!TextUtils.isEmpty(orderInfo.getSpecialMoney())) {
                    order.setSpecialMoney(Double.parseDouble(orderInfo.getSpecialMoney()));
                }
                order.setRemark(StringUtils.getString(orderInfo.getRemark()));
                orders.add(order);
            }
        }

        orderDetail.setOrders(orders);

        // The request carries the machine code, the order detail with its ShippingRequest list,
        // and the PDD list.
        RlszCommonPrintRequest request = new RlszCommonPrintRequest();
        request.setMachineCode(machineCode);
        request.setOrderDetail(orderDetail);
        request.setPddOrders(pddOrders);

        ApiCallBack<RlszCommonPrintResponse> callBack = new ApiCallBack<RlszCommonPrintResponse>() {
            @Override
            public void error(ApiException ex) {
                UtilProgressDialog.stopProgressDialog();
                if (ex == null) {
                    ToastUtils.showShortToast(RLSZOrderListPrintActivity.this, "操作失败：异常为空");
                } else {
                    ToastUtils.showShortToast(RLSZOrderListPrintActivity.this, "操作失败:" + ex.getErrMsg());
                }
            }

            @Override
            public void success(final RlszCommonPrintResponse result) {
                UtilProgressDialog.stopProgressDialog();
                if (result == null) {
                    ToastUtils.showShortToast(RLSZOrderListPrintActivity.this, "操作失败:返回为空");
                    return;
                } else if (!result.isSuccess()) {
                    ToastUtils.showShortToast(RLSZOrderListPrintActivity.this, "操作失败:" + result.getErrorMsg());
                    return;
                }

                UtilActivity.toLoginActivity(RLSZOrderListPrintActivity.this, result);

                // In Bluetooth mode the print data from the response is printed locally,
                // connecting first to the saved address when no connection is open; onPrintDone
                // then handles the per-order results. In cloud mode the request asked the server
                // to print, so onPrintDone runs at once.
                final String serverPrintRequest = result.getServerPrintRequest();
                if (hprtBlueToothService.isBluetooth()) {
                    if (hprtBlueToothService.isBlueToothConnect()) {
                        // On a live connection, a response without print data leads to no printing
                        // and no onPrintDone, so the list and the screen stay as they were.
                        if (!TextUtils.isEmpty(serverPrintRequest)) {
                            hprtBlueToothService.printAll(RLSZOrderListPrintActivity.this, handler, serverPrintRequest, null, false, false);
                            onPrintDone(orderList, result.getList());
                        }

                    } else {
                        hprtBlueToothService.connect(RLSZOrderListPrintActivity.this, Util.getStringPreferences("com.sydelix.mobile.bluetooth.address.mvc", RLSZOrderListPrintActivity.this),
                                new HPRTBlueToothService.OnConnectCallBack() {
                                    @Override
                                    public void onCallBack() {
                                        hprtBlueToothService.printAll(RLSZOrderListPrintActivity.this, handler, serverPrintRequest, null, false, false);
                                        onPrintDone(orderList, result.getList());
                                    }
                                });
                    }

                } else {
                    onPrintDone(orderList, result.getList());
                }

            }
        };

        doNetwork(request, callBack, handler);
    }

    /**
     * Records the submitted batch and collects failed orders through errorPrintOrder. With 5
     * orders, 2 failed results that match 2 orders leave those 2 rows and a partial-success toast.
     * Failures matching all 5 show the failure toast. No failures set RESULT_OK and close the
     * screen.
     */
    private void onPrintDone(List<RlszOrderInfo> orderList, List<OrderResultInfo> orderResultInfoList) {
        this.orderList = orderList;
        orderErrorList.clear();
        boolean hasError = false;
        // A null result list counts as no errors, so the screen closes as a full success.
        if (orderResultInfoList != null) {
            for (OrderResultInfo orderResultInfo : orderResultInfoList) {
                if (!orderResultInfo.isSuccess()) {
                    hasError = true;
                    errorPrintOrder(orderResultInfo);
                }
            }
        }

        // A failed result whose id matches no submitted order sets hasError but adds nothing, so
        // errSize is 0 and neither a toast nor a list change follows.
        if (hasError) {
            int errSize = orderErrorList.size();

            if (errSize > 0) {
                // The adapter gets a copy, so the next run's clear() on orderErrorList cannot
                // empty the rows being shown.
                listPrintAdapter.setNewData(new ArrayList<>(orderErrorList));
                if (errSize == orderList.size()) {
                    ToastUtils.showShortToast(this, "打印失败!");
                } else {
                    ToastUtils.showShortToast(this, "部分打印成功!");
                }
            }

        } else {
            ToastUtils.showShortToast(this, "批量打印成功!");
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 单条打印失败
     *
     * @param orderResultInfo
     */
    private void errorPrintOrder(OrderResultInfo orderResultInfo) {
        // The error list is cleared once per print run in onPrintDone. Each call adds the
        // submitted orders whose logisticid equals this result's order id.
        for (RlszOrderInfo orderInfo : orderList) {
            if (TextUtils.equals(orderInfo.getLogisticid(), orderResultInfo.getOrderId())) {
                orderErrorList.add(orderInfo);
            }
        }
    }

    /**
     * Walks the non-PDD orders in list order and stops at the first problem with a toast. It
     * checks sender fields, then receiver fields, then the goods category, then the
     * special-service amount. PDD orders are skipped. Only when every order passes does
     * beforeCheckPrintList run.
     */
    private void beforeCheckOrderList(List<RlszOrderInfo> orderList) {
        if (orderList == null || orderList.size() == 0) {
            return;
        } else {
            for (int i = 0; i < orderList.size(); i++) {
                RlszOrderInfo orderInfo = orderList.get(i);
                if (!orderInfo.isPdd()) {
                    //判断寄件人
                    if (TextUtils.isEmpty(orderInfo.getName())) {
                        ToastUtils.showShortToast(this, "请填写寄件人姓名");
                        return;
                    } else if (TextUtils.isEmpty(orderInfo.getSenderMobilePhone())) {
                        ToastUtils.showShortToast(this, "请填写寄件人电话");
                        return;
                    } else if (TextUtils.isEmpty(orderInfo.getProvname()) || TextUtils.isEmpty(orderInfo.getCityname()) || TextUtils.isEmpty(orderInfo.getCountyname())) {
                        ToastUtils.showShortToast(this, "请选择寄件人所在地区");
                        return;
                    } else if (TextUtils.isEmpty(orderInfo.getAddress())) {
                        ToastUtils.showShortToast(this, "请填写寄件人所在地址");
                        return;
                    }

                    //判断收件人
                    if (TextUtils.isEmpty(orderInfo.getConsignee())) {
                        ToastUtils.showShortToast(this, "请填写收件人姓名");
                        return;
                    } else if (TextUtils.isEmpty(orderInfo.getReceiverMobilePhone())) {
                        ToastUtils.showShortToast(this, "请填写收件人电话");
                        return;
                    } else if (TextUtils.isEmpty(orderInfo.getConsigneeprov()) || TextUtils.isEmpty(orderInfo.getConsigneecity())
                            || TextUtils.isEmpty(orderInfo.getConsigneecounty())) {
                        ToastUtils.showShortToast(this, "请选择收件人所在地区");
                        return;
                    } else if (TextUtils.isEmpty(orderInfo.getShippingaddress())) {
                        ToastUtils.showShortToast(this, "请填写收件人所在地址");
                        return;
                    }

                    //判断货品类别
                    if (TextUtils.isEmpty(orderInfo.getItemname())) {
                        ToastUtils.showShortToast(this, "请选择货品类别");
                        return;
                    }

                    //特殊服务
                    int expressType = orderInfo.getExpressType();
                    // Normal and receipt services need no amount, and any leftover amount is
                    // cleared. Every other service needs an amount in a valid format. Only COD and
                    // insurance also have an upper limit.
                    if (expressType != ExpressTypeEnum.NORMAL.getCode() && expressType != ExpressTypeEnum.RECEIPT.getCode()) {
                        String specialMoney = orderInfo.getSpecialMoney();

                        if (TextUtils.isEmpty(specialMoney)) {
                            // The list scrolls to the offending row before the toast; the message
                            // shows the loop index i as it is.
                            recyclerView.scrollToPosition(i);
                            ToastUtils.showShortToast(this, "【面单" + i + "】请输入金额");
                            return;
                        } else {
                            // Rejects a leading dot or a leading zero on a longer string: "5" and
                            // "0" pass, while ".5", "05" and "0.5" fail.
                            if (specialMoney.startsWith(".") || (specialMoney.length() > 1 && specialMoney.startsWith("0"))) {
                                recyclerView.scrollToPosition(i);
                                ToastUtils.showShortToast(this, "金额有误，请重新输入");
                                return;
                            }

                            // COD allows up to 2000, e.g. "2000" passes and "2000.5" fails.
                            // Insurance below allows up to 10000.
                            if (expressType == ExpressTypeEnum.COD.getCode()) {
                                double cod = Double.parseDouble(specialMoney);
                                if (cod > 2000) {
                                    recyclerView.scrollToPosition(i);
                                    ToastUtils.showShortToast(this, "代收货款(COD)的最大金额为2000元");
                                    return;
                                }
                            } else if (expressType == ExpressTypeEnum.INSURANCE.getCode()) {
                                double cod = Double.parseDouble(specialMoney);
                                if (cod > 10000) {
                                    recyclerView.scrollToPosition(i);
                                    ToastUtils.showShortToast(this, "保价的最大金额为10000元");
                                    return;
                                }
                            }
                        }
                    } else {
                        // This mutates the order in the adapter's list, so submitOrderList finds
                        // an empty amount and skips parsing it.
                        orderInfo.setSpecialMoney("");
                    }
                }
            }
        }

        beforeCheckPrintList(orderList);
    }

}
