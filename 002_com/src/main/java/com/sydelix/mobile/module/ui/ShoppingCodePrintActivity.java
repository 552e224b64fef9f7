/*
 * Lets a user type or speak a search code, checks which printers can serve the user, then runs a
 * search that can also print directly. The Enter/send key or the search icon stores the trimmed
 * text in resultString and calls checkPrinter. Its pre-print request leads to a setup prompt, a
 * toast, or goNextStep. goNextStep either prints on the first printer or lets the user pick one
 * from a dialog, and both routes end in shoppingCodePrintEvent with needPrint true. An order-type
 * result goes through mmHandler to open the order detail screen; failures show a toast and bring
 * the keyboard back through auto_keyboard.
 */
package com.sydelix.mobile.module.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.sydelix.logistics.mobile.protocol.ApiCallBack;
import com.sydelix.logistics.mobile.protocol.entity.Printer;
import com.sydelix.logistics.mobile.protocol.entity.ShippingRequest;
import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.exception.ErrorCode;
import com.sydelix.logistics.mobile.protocol.request.order.GlobalSearchRequest;
import com.sydelix.logistics.mobile.protocol.request.order.PreOrderPrintRequest;
import com.sydelix.logistics.mobile.protocol.response.order.GlobalSearchResponse;
import com.sydelix.logistics.mobile.protocol.response.order.GlobalSearchResultType;
import com.sydelix.logistics.mobile.protocol.response.order.PreOrderPrintResponse;
import com.sydelix.logistics.mobile.protocol.util.StringUtil;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.adapter.PrinterListAdapter;
import com.sydelix.mobile.module.baidu.BaiduService;
import com.sydelix.mobile.module.bluetoothlibrary.service.HPRTBlueToothService;
import com.sydelix.mobile.module.common.Util;
import com.sydelix.mobile.module.common.UtilActivity;
import com.sydelix.mobile.module.ui.account.PrintAccountListActivity;
import com.sydelix.mobile.module.utils.PermissionUtils;
import com.sydelix.mobile.module.utils.ToastUtils;
import com.sydelix.mobile.module.utils.UtilProgressDialog;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ShoppingCodePrintActivity extends BaseActivity implements Handler.Callback {
    /**
     * Passed to every doNetwork call; its callback is this activity's handleMessage.
     */
    private Handler handler = new Handler(this);
    private EditText       mEditText;
    private ImageView      mImageView;
    /**
     * Keyword shared by the printer check and the later search; it is set before checkPrinter
     * runs, so goNextStep and the printer dialog read the same value.
     */
    private String         resultString;
    private TextView       mDescribeText;
    private ImageView      mCleanImage;//搜索框清除图标
    private ImageView      mShoppingCodeVoiceImage;
    /**
     * Time in milliseconds of the last accepted keyboard search, null until the first one; used
     * for a one-second guard against repeated Enter presses.
     */
    private Long           lastSearchTime  = null;

    /**
     * First order of the latest order-type search, written in the search callback before message 0
     * is sent so the handler can read it.
     */
    private ShippingRequest mShippingRequest;
    private HPRTBlueToothService hprtBlueToothService;

    /**
     * Message 0 opens OrderDetailActivity with mShippingRequest under the extra key
     * "ShippingRequestVO"; any other what value is ignored.
     */
    private Handler mmHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    Intent intent = new Intent(ShoppingCodePrintActivity.this, OrderDetailActivity.class);
                    intent.putExtra("ShippingRequestVO", mShippingRequest);
                    startActivity(intent);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_code_print);

        //hprt蓝牙打印
        hprtBlueToothService = new HPRTBlueToothService(this);

        // initView fills mCleanImage, which onResume uses, so it has to run here in onCreate.
        initView();
        init();
        mShoppingCodeVoiceImage = findViewById(R.id.shopping_code_voice_image);
        mEditText = findViewById(R.id.search_edit);
        mImageView = findViewById(R.id.search_image);
        mDescribeText = findViewById(R.id.describe_text);

        mEditText.requestFocus();
        resultString = "";
        // Sets the field to the phone-number input class, so the soft keyboard offers that layout.
        mEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Action id 4 is the IME send action; a hardware Enter key also counts, and
                // returning true consumes the event.
                if (actionId == 4 || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Example: last accepted at 10000 ms, press at 10600 ms gives 600 < 1000 and
                    // is swallowed; a press at 11200 ms gives 1200 and goes through.
                    if (lastSearchTime != null && System.currentTimeMillis() - lastSearchTime < 1000) {
                        return true;
                    }
                    // The timestamp is taken before the empty check, so an empty submit also
                    // starts a new one-second window.
                    lastSearchTime = System.currentTimeMillis();
                    resultString = mEditText.getText().toString().trim();
                    if(StringUtil.isEmpty(resultString)){
                        Toast.makeText(ShoppingCodePrintActivity.this,"请输入关键字搜索",Toast.LENGTH_SHORT).show();
                    }else{
                        checkPrinter();
                    }
                    return true;
                }
                return false;
            }
        });
        // This path has no time check; it stores the trimmed text only when it is non-empty and
        // then runs the same printer check.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtil.isEmpty(mEditText.getText().toString().trim())){
                    Toast.makeText(ShoppingCodePrintActivity.this,"请输入百世快单",Toast.LENGTH_SHORT).show();
                }else{
                    resultString = mEditText.getText().toString().trim();
                    checkPrinter();
                }

            }
        });
        mShoppingCodeVoiceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With audio permission granted, speech input starts at once; otherwise the
                // request's result arrives in onRequestPermissionsResult.
                if (PermissionUtils.checkSelfRecordAudio(ShoppingCodePrintActivity.this)) {
                    onBDSpeech(ShoppingCodePrintActivity.this);
                } else {
                    PermissionUtils.requestRecordAudio(ShoppingCodePrintActivity.this);
                }
            }
        });
    }

    /**
     * 弹出在线打印机列表
     * @param printerList
     */
    private void popupForPrinterList(List<Printer> printerList) {

        // A null or empty list returns without any dialog or message.
        if(printerList == null || printerList.size() == 0)
            return;

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // Not cancelable, so the dialog closes only through its ok or cancel buttons.
        dialog.setCancelable(false);

        View layout = getLayoutInflater().inflate(R.layout.dialog_printers, null);
        ListView listView = layout.findViewById(R.id.printerListView);
        //在ListView中添加列表头
        LayoutInflater inflater = getLayoutInflater();
        View header = inflater.inflate(R.layout.printer_list_header, null);
        // The header is added as non-selectable, so taps on it select no printer.
        listView.addHeaderView(header, null, false);  //true为可点击的列表头，false为不可点击的列表头
        final PrinterListAdapter adapter = new PrinterListAdapter(getApplication(), printerList, R.layout.printer_list_item);
        listView.setAdapter(adapter);

        layout.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no printer selected, the dialog stays open and only a toast is shown.
                if(StringUtil.isEmpty(adapter.getSelectedMachineCode())){
                    Toast.makeText(ShoppingCodePrintActivity.this, "请选择在线的打印机", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog is dismissed before the search starts, and the chosen machine code is
                // passed with needPrint true.
                dialog.dismiss();
                shoppingCodePrintEvent(resultString,true,adapter.getSelectedMachineCode());
            }
        });
        layout.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setView(layout, 0,0,0,0);
        dialog.show();
    }

    /**
     * 检查打印机
     */
    private void checkPrinter() {
        // When not logged in, it returns silently, before any progress dialog is shown.
        if(!Util.isLogin(this))
            return;

        PreOrderPrintRequest request = new PreOrderPrintRequest();
        // Asks the server to check only whether printers are online, not the print account; both
        // flags are sent as strings.
        request.setCheckPrintAccount("false");
        request.setCheckPrinterOnline("true");
        // Order source follows the login type; the RLSZ check comes before LAIQU, and any other
        // login sends plain "android".
        if(Util.isRlszLogin(this)){
            request.setOrderSource("androidRLSZ");
        } else if(Util.isLaiquLogin(this)){
            request.setOrderSource("androidLAIQU");
        }else {
            request.setOrderSource("android");
        }

        ApiCallBack callBack = new ApiCallBack<PreOrderPrintResponse>(){

            @Override
            public void error(ApiException e) {
                // Each callback stops the progress dialog started just before doNetwork, whatever
                // the outcome.
                UtilProgressDialog.stopProgressDialog();
                if (e == null) {
                    ToastUtils.showShortToast(ShoppingCodePrintActivity.this,"打印机数据加载失败:异常为空");
                } else {
                    ToastUtils.showShortToast(ShoppingCodePrintActivity.this,"打印机数据加载失败:"+e.getErrMsg());
                }
                auto_keyboard();
            }

            @Override
            public void success(PreOrderPrintResponse response) {
                UtilProgressDialog.stopProgressDialog();
                if(response == null){
                    ToastUtils.showShortToast(ShoppingCodePrintActivity.this,"打印机数据加载失败:返回为空");
                    auto_keyboard();
                } else if (!response.isSuccess()) {
                    auto_keyboard();
                    // A missing electronic waybill account shows a dialog whose confirm button
                    // opens the print account list.
                    if(ErrorCode.NO_EBILL_ACCOUNT == response.getErrorCode()){
                        new AlertDialog.Builder(ShoppingCodePrintActivity.this).setTitle("尚未配置电子面单").setMessage(response.getErrorMsg())
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        startActivity(new Intent(ShoppingCodePrintActivity.this, PrintAccountListActivity.class));
                                    }
                                }).setNegativeButton("取消",null).setCancelable(false).show();
                    }else if(ErrorCode.NO_PRINTER == response.getErrorCode()){
                        //检查蓝牙打印
                        String address = Util.getStringPreferences("com.sydelix.mobile.bluetooth.address.mvc", ShoppingCodePrintActivity.this);
                        // With no server printer, printing can still continue when the Bluetooth
                        // service reports Bluetooth and a saved address exists; goNextStep still
                        // needs a non-empty printer list in this response.
                        if (hprtBlueToothService != null && hprtBlueToothService.isBluetooth() && !TextUtils.isEmpty(address)) {
                            goNextStep(response);
                        } else {
                            // Otherwise the user is offered the Bluetooth printer search screen.
                            new AlertDialog.Builder(ShoppingCodePrintActivity.this).setTitle("尚未配置打印机").setMessage(response.getErrorMsg())
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            startActivity(new Intent(ShoppingCodePrintActivity.this, HPRTBluetoothSearchActivity.class));
                                        }
                                    }).setNegativeButton("取消", null).setCancelable(false).show();
                        }
                    } else {
                        ToastUtils.showShortToast(ShoppingCodePrintActivity.this,"数据加载失败:"+response.getErrorMsg());
                    }
                } else {//检查成功
                    // On success, toLoginActivity gets the response before the next step is taken.
                    UtilActivity.toLoginActivity(ShoppingCodePrintActivity.this, response);
                    goNextStep(response);
                }
            }
        };
        // Started before the request; every branch of the callback stops it.
        UtilProgressDialog.startProgressDialog(this, null);
        doNetwork(request,callBack,handler);
    }

    /**
     * 下一步
     * @param response
     */
    private void goNextStep(PreOrderPrintResponse response){
        List<Printer> printerList = response.getPrinterList();
        // An empty or null printer list ends the flow with a toast and the keyboard shown again.
        if(printerList == null || printerList.size() == 0){
            ToastUtils.showShortToast(ShoppingCodePrintActivity.this,"当前用户无打印机可提供服务，请联系管理员！");
            auto_keyboard();
            return;
        }
        Printer printer = printerList.get(0);
        // A message of exactly "false" prints on the first printer with no dialog; any other
        // value, null included, shows the picker with the whole list.
        if(TextUtils.equals(response.getMessage(), "false")){

            // A null first printer or blank machine code only shows a toast; the keyboard is not
            // brought back on this path.
            if(printer == null || TextUtils.isEmpty(printer.getMachineCode())){
                ToastUtils.showShortToast(ShoppingCodePrintActivity.this,"打印机服务异常，请联系管理员！");
                return;
            }
            shoppingCodePrintEvent(resultString,true,printer.getMachineCode());

        }else{
            popupForPrinterList(response.getPrinterList());
        }

    }

    /**
     * 按快单号搜索，需要时直接打印
     */
    private void shoppingCodePrintEvent(String keywords, boolean needPrint,String machineCode) {
        // needPrint asks the search to print too; machineCode picks the printer chosen by
        // goNextStep or the dialog.
        GlobalSearchRequest request = new GlobalSearchRequest();
        request.setKeywords(keywords);
        request.setNeedPrint(needPrint);
        request.setMachineCode(machineCode);

        ApiCallBack callBack = new ApiCallBack<GlobalSearchResponse>() {

            @Override
            public void error(ApiException e) {
                UtilProgressDialog.stopProgressDialog();
                if (e == null) {
                    Toast.makeText(ShoppingCodePrintActivity.this, "操作失败:异常为空", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ShoppingCodePrintActivity.this, "操作失败:"+e.getErrMsg(), Toast.LENGTH_SHORT).show();
                }
                auto_keyboard();
            }

            @Override
            public void success(GlobalSearchResponse response) {
                UtilProgressDialog.stopProgressDialog();
                if(response == null){
                    Toast.makeText(ShoppingCodePrintActivity.this, "操作失败:返回为空", Toast.LENGTH_SHORT).show();
                    auto_keyboard();
                } else if (!response.isSuccess()) {
                    Toast.makeText(ShoppingCodePrintActivity.this, "操作失败:"+response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    auto_keyboard();
                } else {//判断结果类型
                    // As in checkPrinter, toLoginActivity gets the successful response before its
                    // result type is examined.
                    UtilActivity.toLoginActivity(ShoppingCodePrintActivity.this,response);

                    GlobalSearchResultType resultType = response.getResultType();
                    // A delivery-code result means the print went through; result types other than
                    // the two checked here get no message.
                    if(resultType == GlobalSearchResultType.DELIVERY_CODE){
                        Toast.makeText(ShoppingCodePrintActivity.this, "订单打印成功", Toast.LENGTH_SHORT).show();
                    }else if(resultType == GlobalSearchResultType.ORDER){
                        List<ShippingRequest> shippingRequestList = response.getList();
                        if(shippingRequestList == null || shippingRequestList.size() == 0){
                            Toast.makeText(ShoppingCodePrintActivity.this, "未找到对应订单", Toast.LENGTH_SHORT).show();
                            auto_keyboard();
                            return;
                        }
                        // Only the first matching order is kept, even if the search returned
                        // several.
                        ShippingRequest order = shippingRequestList.get(0);
                        mShippingRequest = order;

                        // The detail screen is opened through mmHandler rather than directly
                        // inside the callback.
                        Message msg = new Message();
                        msg.what = 0;
                        mmHandler.sendMessage(msg);
                    }

                }
            }
        };

        UtilProgressDialog.startProgressDialog(this, null);
        doNetwork(request,callBack,handler);
    }

    /**
     * 输入法
     */
    private void auto_keyboard(){
        // Focus is restored first, so the delayed keyboard request has a focused field to attach
        // to.
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        // The keyboard is requested after 200 ms, on the Timer's own thread rather than the main
        // thread.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEditText, 0);
            }
        }, 200);
    }
    @Override
    protected void onResume() {
        super.onResume();
        mDescribeText.setText("温馨提示：\n输入【百世快单】，直接打印订单");
        auto_keyboard();
        // Keeps the clear icon in step with the text: GONE when the field is empty, VISIBLE
        // otherwise.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                if(StringUtil.isEmpty(editable.toString())){
                    mCleanImage.setVisibility(View.GONE);
                }else{
                    mCleanImage.setVisibility(View.VISIBLE);
                }
            }
        });

        mCleanImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires the watcher above, which hides the clear icon again.
                mEditText.setText("");
            }
        });
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    private void initView() {
        mCleanImage = findViewById(R.id.clean_image);
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Only request code 10001 is handled; any other code is ignored.
            case 10001:
                if (PermissionUtils.hasPermissions(ShoppingCodePrintActivity.this,permissions)) {
                    onBDSpeech(ShoppingCodePrintActivity.this);
                } else {
                    // On denial, deniedPermissionWithoutPermission gets the record-audio
                    // permission text and false.
                    deniedPermissionWithoutPermission(getResources().getString(R.string.permission_record_audio),false);
                }
                break;
        }
    }

    /**
     * A non-empty recognized result replaces the field's text; an empty result leaves it
     * unchanged, and no search starts until the user submits.
     */
    private void onBDSpeech(Activity activity){
        BaiduService.speech(activity, new BaiduService.OnSpeechListener() {
            @Override
            public void onResult(String result) {
                if (!TextUtils.isEmpty(result)) {
                    mEditText.setText(result);
                }

            }
        });
    }
}
