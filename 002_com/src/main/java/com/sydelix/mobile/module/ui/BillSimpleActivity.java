/*
 * Collects sender, receiver and remark for one shipment, prefilled from intent extras when given,
 * and submits it in two chained calls. submit checks the form, then uses PreOrderPrintRequest only
 * for its printer list. That call's success hands the first printer's machine code, or null, to
 * send, which builds the ShippingRequest and posts PrintOrderDetailRequest. Each party's region is
 * kept in its own three-slot array, filled by prefilling or by the ShouDiZhiActivity picker, and
 * is only shown in the region view. The progress dialog opened in submit stays up across both
 * calls and is closed by whichever callback ends the chain.
 */
package com.sydelix.mobile.module.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.sydelix.logistics.mobile.protocol.ApiCallBack;
import com.sydelix.logistics.mobile.protocol.entity.Address;
import com.sydelix.logistics.mobile.protocol.entity.OrderResultInfo;
import com.sydelix.logistics.mobile.protocol.entity.ShippingRequest;
import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.order.PreOrderPrintRequest;
import com.sydelix.logistics.mobile.protocol.request.order.PrintOrderDetailRequest;
import com.sydelix.logistics.mobile.protocol.response.order.PreOrderPrintResponse;
import com.sydelix.logistics.mobile.protocol.response.order.PrintOrderDetailResponse;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.common.UtilActivity;
import com.sydelix.mobile.module.utils.StringUtils;
import com.sydelix.mobile.module.utils.Title;
import com.sydelix.mobile.module.utils.ToastUtils;
import com.sydelix.mobile.module.utils.UtilProgressDialog;

import java.util.Collections;

/**
 * 寄件下单: the sender and receiver (from the extras "sender"/"receiver" as parsed on 我要寄件, or
 * typed), a remark; 提交 sends the order (printOrderDetail.do, its id the parse's "uuid"), printed
 * on the account's first cloud print box when it has one.
 */
public class BillSimpleActivity extends BaseActivity {

    /**
     * Request codes that tell onActivityResult which party's region the picker returned.
     */
    private static final int PICK_SENDER_REGION = 1;
    private static final int PICK_RECEIVER_REGION = 2;

    private final Handler handler = new Handler();
    /**
     * Index 0 holds the province, 1 the city and 2 the district. fill and onActivityResult change
     * these final arrays in place, and submit and send read them instead of the region text.
     */
    private final String[] senderRegion = new String[3];
    private final String[] receiverRegion = new String[3];
    /**
     * Taken from the extras unchanged and sent as the order id; it is null when the screen was
     * opened without it.
     */
    private String uuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_simple);
        Title.setBack(this);
        Title.setTitle(this, "寄件下单");
        // An intent without extras gets an empty bundle, so every lookup below simply returns
        // null.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        // The cast requires callers to put an Address under "sender"; any other Serializable
        // throws ClassCastException here.
        Address sender = (Address) extras.getSerializable("sender");
        if (sender != null) {
            fill(sender, R.id.bill_sender_name_et, R.id.bill_sender_phone_et, R.id.bill_sender_region_tv,
                    R.id.bill_sender_address_et, senderRegion);
        }
        Address receiver = (Address) extras.getSerializable("receiver");
        if (receiver != null) {
            fill(receiver, R.id.bill_receiver_name_et, R.id.bill_receiver_phone_et, R.id.bill_receiver_region_tv,
                    R.id.bill_receiver_address_et, receiverRegion);
        }
        if (extras.getString("remark") != null) {
            text(R.id.bill_remark_et).setText(extras.getString("remark"));
        }
        uuid = extras.getString("uuid");
        // Both region views open the same picker; only the request code tells the results apart.
        findViewById(R.id.bill_sender_region_tv).setOnClickListener(
                v -> startActivityForResult(new Intent(this, ShouDiZhiActivity.class), PICK_SENDER_REGION));
        findViewById(R.id.bill_receiver_region_tv).setOnClickListener(
                v -> startActivityForResult(new Intent(this, ShouDiZhiActivity.class), PICK_RECEIVER_REGION));
        findViewById(R.id.bill_submit_tv).setOnClickListener(v -> submit());
    }

    /** Fills the receiver's fields (the receiver-copy screen hands one over in its own extras). */
    protected void setReceiver(String name, String phone, String province, String city, String district, String address) {
        Address receiver = new Address();
        receiver.setName(name);
        receiver.setMobile(phone);
        receiver.setProvince(province);
        receiver.setCity(city);
        receiver.setDistrict(district);
        receiver.setAddress(address);
        fill(receiver, R.id.bill_receiver_name_et, R.id.bill_receiver_phone_et, R.id.bill_receiver_region_tv,
                R.id.bill_receiver_address_et, receiverRegion);
    }

    private void fill(Address address, int nameId, int phoneId, int regionId, int addressId, String[] region) {
        text(nameId).setText(StringUtils.getString(address.getName()));
        // Mobile wins; the landline number is used only when mobile is null or empty.
        text(phoneId).setText(!TextUtils.isEmpty(address.getMobile()) ? address.getMobile() : StringUtils.getString(address.getPhone()));
        // All three slots are overwritten, so a missing district clears an earlier one.
        region[0] = address.getProvince();
        region[1] = address.getCity();
        region[2] = address.getDistrict();
        showRegion(regionId, region);
        text(addressId).setText(StringUtils.getString(address.getAddress()));
    }

    private void showRegion(int regionId, String[] region) {
        // Example: 广东, 深圳, 南山 shows as "广东 深圳 南山". trim drops the trailing space when the district
        // renders empty, but an empty middle part still leaves a double space.
        text(regionId).setText((StringUtils.getString(region[0]) + " " + StringUtils.getString(region[1]) + " "
                + StringUtils.getString(region[2])).trim());
    }

    private TextView text(int id) {
        return (TextView) findViewById(id);
    }

    /**
     * Values are trimmed, so a field holding only spaces counts as empty in submit.
     */
    private String value(int id) {
        return text(id).getText().toString().trim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result without the "qu" extra, leaves the form unchanged; only
        // the extras are checked, not resultCode.
        if (data == null || data.getExtras() == null || data.getExtras().getString("qu") == null) {
            return;
        }
        // Any request code other than PICK_SENDER_REGION updates the receiver.
        String[] region = requestCode == PICK_SENDER_REGION ? senderRegion : receiverRegion;
        region[0] = data.getExtras().getString("sheng");
        region[1] = data.getExtras().getString("shi");
        region[2] = data.getExtras().getString("qu");
        showRegion(requestCode == PICK_SENDER_REGION ? R.id.bill_sender_region_tv : R.id.bill_receiver_region_tv, region);
    }

    private void submit() {
        // Of the region, only the province slot is required; city and district may be null and are
        // sent as they are.
        if (value(R.id.bill_sender_name_et).isEmpty() || value(R.id.bill_sender_phone_et).isEmpty()
                || TextUtils.isEmpty(senderRegion[0]) || value(R.id.bill_sender_address_et).isEmpty()) {
            ToastUtils.showShortToast(this, "请填写完整的寄件人信息");
            return;
        }
        if (value(R.id.bill_receiver_name_et).isEmpty() || value(R.id.bill_receiver_phone_et).isEmpty()
                || TextUtils.isEmpty(receiverRegion[0]) || value(R.id.bill_receiver_address_et).isEmpty()) {
            ToastUtils.showShortToast(this, "请填写完整的收件人信息");
            return;
        }
        PreOrderPrintRequest check = new PreOrderPrintRequest();
        // This call's answer is used only for its printer list; both check flags are sent as the
        // string "false".
        check.setLogisticsProviderCode("HTKY");
        check.setOrderSource("android");
        check.setCheckPrintAccount("false");
        check.setCheckPrinterOnline("false");
        UtilProgressDialog.startProgressDialog(this, null);
        doNetwork(check, new ApiCallBack<PreOrderPrintResponse>() {
            @Override
            public void success(PreOrderPrintResponse response) {
                // The dialog is closed here only on failure. On success it stays up for send,
                // whose callbacks close it.
                if (response == null || !response.isSuccess()) {
                    UtilProgressDialog.stopProgressDialog();
                    UtilActivity.toLoginActivity(BillSimpleActivity.this, response);
                    ToastUtils.showShortToast(BillSimpleActivity.this, "下单失败:" + (response == null ? "返回为空" : response.getErrorMsg()));
                    return;
                }
                // The first printer in the list is used. With no printers the code is null, and
                // the order is then placed without printing.
                String machineCode = response.getPrinterList() == null || response.getPrinterList().isEmpty()
                        ? null : response.getPrinterList().get(0).getMachineCode();
                send(machineCode);
            }

            @Override
            public void error(ApiException e) {
                UtilProgressDialog.stopProgressDialog();
                ToastUtils.showShortToast(BillSimpleActivity.this, "下单失败:" + (e == null ? "" : e.getErrMsg()));
            }
        }, handler);
    }

    /**
     * The fields are read again when the check answers, so edits made while it ran are included.
     */
    private void send(String machineCode) {
        ShippingRequest order = new ShippingRequest();
        order.setOrderId(uuid);
        order.setOrderSource("android");
        order.setLogisticsProviderCode("HTKY");
        order.setSenderMan(value(R.id.bill_sender_name_et));
        order.setSenderManPhone(value(R.id.bill_sender_phone_et));
        order.setSenderProvince(senderRegion[0]);
        order.setSenderCity(senderRegion[1]);
        order.setSenderArea(senderRegion[2]);
        order.setSenderManAddress(value(R.id.bill_sender_address_et));
        order.setReceiverMan(value(R.id.bill_receiver_name_et));
        order.setReceiverManPhone(value(R.id.bill_receiver_phone_et));
        order.setReceiverProvince(receiverRegion[0]);
        order.setReceiverCity(receiverRegion[1]);
        order.setReceiverArea(receiverRegion[2]);
        order.setReceiverManAddress(value(R.id.bill_receiver_address_et));
        order.setRemark(value(R.id.bill_remark_et));
        PrintOrderDetailRequest request = new PrintOrderDetailRequest();
        request.setOrderSource("android");
        request.setMachineCode(machineCode);
        // Printing is asked for exactly when a machine code was found.
        request.setPrint(machineCode != null);
        request.setOrders(Collections.singletonList(order));
        doNetwork(request, new ApiCallBack<PrintOrderDetailResponse>() {
            @Override
            public void success(PrintOrderDetailResponse response) {
                UtilProgressDialog.stopProgressDialog();
                // Only one order was sent, so an empty result list counts as failure and only the
                // first OrderResultInfo is checked.
                if (response == null || !response.isSuccess() || response.getList() == null || response.getList().isEmpty()) {
                    UtilActivity.toLoginActivity(BillSimpleActivity.this, response);
                    ToastUtils.showShortToast(BillSimpleActivity.this, "下单失败:" + (response == null ? "返回为空" : response.getErrorMsg()));
                    return;
                }
                OrderResultInfo result = response.getList().get(0);
                // A rejected order shows its own error text without calling toLoginActivity, and
                // the screen stays open so the form can be corrected.
                if (!result.isSuccess()) {
                    ToastUtils.showShortToast(BillSimpleActivity.this, "下单失败:" + result.getErrorDesc());
                    return;
                }
                ToastUtils.showShortToast(BillSimpleActivity.this, machineCode != null ? "下单成功，已发送打印" : "下单成功");
                // The screen closes only after a successful order.
                finish();
            }

            @Override
            public void error(ApiException e) {
                UtilProgressDialog.stopProgressDialog();
                ToastUtils.showShortToast(BillSimpleActivity.this, "下单失败:" + (e == null ? "" : e.getErrMsg()));
            }
        }, handler);
    }
}
