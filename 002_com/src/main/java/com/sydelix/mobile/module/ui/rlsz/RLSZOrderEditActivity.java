/*
 * Lets the user edit one waybill order handed in by Intent and returns the edited copy to the
 * caller. onCreate reads the list position and a serialized RlszOrderInfo, binds the views from
 * it, then attaches listeners, so orderInfo is the live model that every field writes into as the
 * user types. Sender and receiver data can also arrive from addresses left in ModuleApplication
 * (read on resume), from the region picker, and from the contacts picker (both through
 * onActivityResult). submitOrderInfo checks the fields in a fixed order, splits phone numbers and
 * checks the money, then sets RESULT_OK with the "position" and "order" extras and finishes.
 */
package com.sydelix.mobile.module.ui.rlsz;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sydelix.logistics.mobile.protocol.entity.Address;
import com.sydelix.logistics.mobile.protocol.util.StringUtil;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.app.ModuleApplication;
import com.sydelix.mobile.module.bean.RlszOrderInfo;
import com.sydelix.mobile.module.common.Constants;
import com.sydelix.mobile.module.common.ExpressTypeEnum;
import com.sydelix.mobile.module.customviews.GoodsCategoryDialog;
import com.sydelix.mobile.module.customviews.SpecialServiceDialog;
import com.sydelix.mobile.module.ui.AddressManageActivity;
import com.sydelix.mobile.module.ui.BaseActivity;
import com.sydelix.mobile.module.ui.ShouDiZhiActivity;
import com.sydelix.mobile.module.utils.PermissionUtils;
import com.sydelix.mobile.module.utils.Title;
import com.sydelix.mobile.module.utils.ToastUtils;

/**
 * 面单修改页面
 */
public class RLSZOrderEditActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys read in onCreate; a caller must supply KEY_ORDER_INFO as a Serializable
     * RlszOrderInfo or the screen is left unbound.
     */
    public static final String KEY_ORDER_POSITION = "order_position";
    public static final String KEY_ORDER_INFO = "order_info";

    private TextView mOrderPositionTv;
    private TextView mOrderTypeTv;

    private TextView mSenderChooseTv;
    private TextView mSenderBookTv;
    private EditText mSenderNameEt;
    private EditText mSenderPhoneEt;
    private TextView mSenderSSQTv;
    private EditText mSenderAddressEt;

    private TextView mReceiverChooseTv;
    private TextView mReceiverBookTv;
    private EditText mReceiverNameEt;
    private EditText mReceiverPhoneEt;
    private TextView mReceiverSSQTv;
    private EditText mReceiverAddressEt;

    private TextView mGoodsTypeTv;
    private EditText mRemarkEt;

    private TextView mSpecialTypeTv;
    private View mSpecialMoneyLine;
    private View mSpecialMoneyLL;
    private EditText mSpecialMoneyEt;

    private ModuleApplication app;

    /**
     * Last ModuleApplication version this screen has consumed; starting at -1 lets any app version
     * of 0 or more count as new on the first onResume.
     */
    private int version = -1;
    /**
     * Index of the order in the caller's list; shown 1-based in the header and echoed back
     * unchanged in the result so the caller knows which entry to replace.
     */
    private int position = 0;
    /**
     * Currently selected special service code, changed only through refreshSpecialTypeTextView and
     * copied into orderInfo at submit time.
     */
    private int expressType = ExpressTypeEnum.NORMAL.getCode();

    /**
     * Last addresses taken from ModuleApplication; passed to the region picker as the "diqu"
     * extra. sender becomes null when the permission check in onResume fails, and the picker then
     * opens without a preset.
     */
    private Address sender = new Address();
    private Address receiver = new Address();

    /**
     * Working copy of the order; the text watchers, dialogs, onResume and onActivityResult all
     * write into it, and it is the object returned on submit.
     */
    private RlszOrderInfo orderInfo;

    /**
     * Built in initListener, so they are null if onCreate returned early; onClick checks for null
     * before showing them.
     */
    private SpecialServiceDialog specialServiceDialog;
    private GoodsCategoryDialog goodsCategoryDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rlsz_order_eidt);

        Title.setBack(this);
        Title.setTitle(this, "修改订单");
        Intent intent = getIntent();
        position = intent.getIntExtra(KEY_ORDER_POSITION,0);
        orderInfo = (RlszOrderInfo) intent.getSerializableExtra(KEY_ORDER_INFO);
        // Without order data the method stops here, so views, listeners and app are never set up.
        if(orderInfo == null){
            return;
        }
        // initView must run first: the listeners attach to fields it binds, and because it fills
        // the fields before any watcher exists, the initial setText calls do not write back into
        // orderInfo.
        initView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //收取地址参数
        if (version < app.getVersion()) {
            version = app.getVersion();
            if (app.getSender() != null) {
                sender = app.getSender();
                // Clearing the app slot keeps the same address from being applied to another
                // screen or a later resume.
                app.setSender(null);
                // The sender address is applied only if the app grants permission for its user id;
                // otherwise it is dropped and the form keeps its current sender data.
                if (app.hasPermission(sender.getUserId())) {
                    orderInfo.setName(sender.getName());
                    orderInfo.setMobile(sender.getMobile());
                    orderInfo.setPhone(sender.getPhone());
                    orderInfo.setProvname(sender.getProvince());
                    orderInfo.setCityname(sender.getCity());
                    orderInfo.setCountyname(sender.getDistrict());
                    orderInfo.setAddress(sender.getAddress());
                    refreshSenderInfoView();
                } else {
                    sender = null;
                }
            }
            // Unlike the sender, the receiver address is applied without a permission check.
            if (app.getReceiver() != null) {
                receiver = app.getReceiver();
                app.setReceiver(null);
                orderInfo.setConsignee(receiver.getName());
                orderInfo.setConsigneemobile(receiver.getMobile());
                orderInfo.setConsigneephone(receiver.getPhone());
                orderInfo.setConsigneeprov(receiver.getProvince());
                orderInfo.setConsigneecity(receiver.getCity());
                orderInfo.setConsigneecounty(receiver.getDistrict());
                orderInfo.setShippingaddress(receiver.getAddress());
                refreshReceiverInfoView();
            }
        }
    }

    /**
     * 刷新收件人页面
     */
    private void refreshReceiverInfoView() {
        // setText here fires the watchers attached in initListener, so each shown value is written
        // back trimmed; the phone field in particular ends up in consigneemobile whatever
        // getReceiverMobilePhone built it from.
        mReceiverNameEt.setText(orderInfo.getConsignee());
        mReceiverPhoneEt.setText(orderInfo.getReceiverMobilePhone());
        mReceiverSSQTv.setText(orderInfo.getReceiverSSQInfo2());
        mReceiverAddressEt.setText(orderInfo.getShippingaddress());
    }

    /**
     * 刷新发件人页面
     */
    private void refreshSenderInfoView() {
        // As with the receiver, each setText triggers the matching watcher, so the shown phone
        // text is stored back into mobile after this call.
        mSenderNameEt.setText(orderInfo.getName());
        mSenderPhoneEt.setText(orderInfo.getSenderMobilePhone());
        mSenderSSQTv.setText(orderInfo.getSenderSSQInfo2());
        mSenderAddressEt.setText(orderInfo.getAddress());
    }

    private void initListener() {
        mSenderChooseTv.setOnClickListener(this);
        mSenderBookTv.setOnClickListener(this);
        mSenderSSQTv.setOnClickListener(this);
        mReceiverChooseTv.setOnClickListener(this);
        mReceiverBookTv.setOnClickListener(this);
        mReceiverSSQTv.setOnClickListener(this);
        mGoodsTypeTv.setOnClickListener(this);
        mSpecialTypeTv.setOnClickListener(this);
        // Each watcher copies the trimmed text into orderInfo after every edit, e.g. "  abc " is
        // stored as "abc", so orderInfo stays current without reading the views.
        mSenderNameEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                orderInfo.setName(s.toString().trim());
            }
        });

        mSenderPhoneEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whatever is typed goes into mobile here; submitOrderInfo later decides between
                // mobile and phone with StringUtil.isMobileNo.
                orderInfo.setMobile(s.toString().trim());
            }
        });

        mSenderAddressEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                orderInfo.setAddress(s.toString().trim());
            }
        });

        mReceiverNameEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                orderInfo.setConsignee(s.toString().trim());
            }
        });

        mReceiverPhoneEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                orderInfo.setConsigneemobile(s.toString().trim());
            }
        });

        mReceiverAddressEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                orderInfo.setShippingaddress(s.toString().trim());
            }
        });

        // The chosen service only updates expressType and the money row; orderInfo's express type
        // is set at submit.
        specialServiceDialog = new SpecialServiceDialog(this, new SpecialServiceDialog.OnItemClickListener() {
            @Override
            public void onClick(final View view, final ExpressTypeEnum type) {
                refreshSpecialTypeTextView(type.getCode());
            }
        });
        goodsCategoryDialog = new GoodsCategoryDialog(this, new GoodsCategoryDialog.OnItemClickListener() {
            @Override
            public void onClick(final View view, final String value) {
                // The selected category is stored first and the label is then read back from
                // orderInfo, so the label shows exactly what was stored.
                orderInfo.setItemname(value);
                mGoodsTypeTv.setText(orderInfo.getItemname());
            }
        });
        mSpecialMoneyEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text starting with "." or a multi-character text starting with "0" only raises a
                // toast here; the value is still stored, e.g. "05" warns and stores "05", while
                // "0" stores quietly. Submit repeats the check and blocks.
                String price = s.toString().trim();
                if (!TextUtils.isEmpty(price)) {
                    if (price.startsWith(".")
                            || (price.length() > 1 && price.startsWith("0"))) {
                        ToastUtils.showShortToast(RLSZOrderEditActivity.this, "数据格式有误，请重新输入");
                    }
                    orderInfo.setSpecialMoney(price);
                } else {
                    // An empty field stores "" so a cleared amount is not left holding its old
                    // value.
                    orderInfo.setSpecialMoney("");
                }
            }
        });

        // The submit button is wired last, after every model-updating listener is in place.
        findViewById(R.id.order_edit_submit_btn).setOnClickListener(this);
    }

    private void initView() {
        mOrderPositionTv = findViewById(R.id.item_order_position_tv);
        // position 0 is shown as order number 1.
        mOrderPositionTv.setText("面单" + (position+1) +"：");
        mOrderTypeTv = findViewById(R.id.item_order_type_tv);
        // Type label text and colours come straight from the order's flag getters.
        mOrderTypeTv.setText(orderInfo.getFlagName());
        mOrderTypeTv.setTextColor(orderInfo.getFlagTextColor());
        mOrderTypeTv.setBackgroundColor(orderInfo.getFlagBackgroundColor());

        //sender
        mSenderChooseTv = findViewById(R.id.order_edit_choose_sender_tv);
        mSenderBookTv = findViewById(R.id.order_edit_sender_book_tv);
        mSenderNameEt = findViewById(R.id.order_edit_sender_name_et);
        mSenderPhoneEt = findViewById(R.id.order_edit_sender_phone_et);
        mSenderSSQTv = findViewById(R.id.order_edit_sender_ssq_tv);
        mSenderAddressEt = findViewById(R.id.order_edit_sender_address_et);
        // Filled before listeners exist, so this first fill does not pass through the watchers.
        refreshSenderInfoView();

        //receiver
        mReceiverChooseTv = findViewById(R.id.order_edit_choose_receiver_tv);
        mReceiverBookTv = findViewById(R.id.order_edit_receiver_book_tv);
        mReceiverNameEt = findViewById(R.id.order_edit_receiver_name_et);
        mReceiverPhoneEt = findViewById(R.id.order_edit_receiver_phone_et);
        mReceiverSSQTv = findViewById(R.id.order_edit_receiver_ssq_tv);
        mReceiverAddressEt = findViewById(R.id.order_edit_receiver_address_et);
        refreshReceiverInfoView();

        mRemarkEt = findViewById(R.id.order_edit_remark_et);
        mRemarkEt.setText(orderInfo.getRemark());
        mGoodsTypeTv = findViewById(R.id.order_edit_goods_type_tv);
        mGoodsTypeTv.setText(orderInfo.getItemname());

        //其他
        mSpecialTypeTv = findViewById(R.id.order_edit_special_type_tv);
        mSpecialMoneyEt = findViewById(R.id.order_edit_special_money_et);
        // The stored amount is shown first; the call below may clear it again if the order's type
        // carries no amount.
        mSpecialMoneyEt.setText(orderInfo.getSpecialMoney());
        mSpecialMoneyLL = findViewById(R.id.order_edit_special_money_ll);
        mSpecialMoneyLine = findViewById(R.id.order_edit_special_money_line);
        refreshSpecialTypeTextView(orderInfo.getExpressType());


        // app is fetched at the end of initView, which runs in onCreate and so before the first
        // onResume reads it.
        app = ModuleApplication.getInstance(this);
    }

    /**
     * Sets the current service code, shows its label from Constants.getOrderType and shows or
     * hides the money row to match.
     */
    private void refreshSpecialTypeTextView(int type) {
        expressType = type;
        mSpecialTypeTv.setText(Constants.getOrderType(expressType));

        //普通面单和回执，不能设置金额
        if (expressType == ExpressTypeEnum.NORMAL.getCode()
                || expressType == ExpressTypeEnum.RECEIPT.getCode()) {
            // Clears both the model and the field; when called after initListener, setText("")
            // also fires the money watcher, which stores "" again.
            mSpecialMoneyLine.setVisibility(View.GONE);
            mSpecialMoneyLL.setVisibility(View.GONE);
            orderInfo.setSpecialMoney("");
            mSpecialMoneyEt.setText("");
        } else {
            mSpecialMoneyLine.setVisibility(View.VISIBLE);
            mSpecialMoneyLL.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Dispatches on view id; each branch handles one row of the form.
     */
    @Override
    public void onClick(View v) {
        if (R.id.order_edit_choose_sender_tv == v.getId()) {
            // Started without a result code, so nothing comes back through onActivityResult; a
            // chosen address reaches this screen through ModuleApplication in onResume.
            Intent intent = new Intent(this, AddressManageActivity.class);
            intent.putExtra("receiver", false);
            startActivity(intent);
        } else if (R.id.order_edit_sender_book_tv == v.getId()) {
            // The target request code is saved before any permission prompt so
            // onRequestPermissionsResult can reopen the picker for the right party.
            reqTelephoneCode = REQ_SENDER_TELEPHONE_CODE;
            if (PermissionUtils.checkSelfTelephone(this)) {
                Uri uri = Uri.parse("content://contacts/people");
                startActivityForResult(new Intent(Intent.ACTION_PICK, uri), REQ_SENDER_TELEPHONE_CODE);
            } else {
                PermissionUtils.requestTelephone(this);
            }
        } else if (R.id.order_edit_sender_ssq_tv == v.getId()) {
            // The region picker is preset with the last sender address when one is known and
            // returns its choice to onActivityResult under REQ_SENDER_CODE.
            Intent sIntent = new Intent(this, ShouDiZhiActivity.class);
            if(sender != null){
                sIntent.putExtra("diqu", sender);
            }
            startActivityForResult(sIntent, REQ_SENDER_CODE);
        } else if (R.id.order_edit_choose_receiver_tv == v.getId()) {
            Intent intent = new Intent(this, AddressManageActivity.class);
            intent.putExtra("receiver", true);
            startActivity(intent);
        } else if (R.id.order_edit_receiver_book_tv == v.getId()) {
            reqTelephoneCode = REQ_RECEIVER_TELEPHONE_CODE;
            if (PermissionUtils.checkSelfTelephone(this)) {
                Uri uri = Uri.parse("content://contacts/people");
                startActivityForResult(new Intent(Intent.ACTION_PICK, uri), REQ_RECEIVER_TELEPHONE_CODE);
            } else {
                PermissionUtils.requestTelephone(this);
            }
        } else if (R.id.order_edit_receiver_ssq_tv == v.getId()) {
            Intent sIntent = new Intent(this, ShouDiZhiActivity.class);
            if(receiver != null){
                sIntent.putExtra("diqu", receiver);
            }
            startActivityForResult(sIntent, REQ_RECEIVER_CODE);
        } else if (R.id.order_edit_goods_type_tv == v.getId()) {
            // The isShowing check keeps a double tap from showing the same dialog twice.
            if (goodsCategoryDialog != null && !goodsCategoryDialog.isShowing()) {
                goodsCategoryDialog.show();
            }
        } else if (R.id.order_edit_special_type_tv == v.getId()) {
            if (specialServiceDialog != null && !specialServiceDialog.isShowing()) {
                specialServiceDialog.show();
            }
        } else if (R.id.order_edit_submit_btn == v.getId()) {
            submitOrderInfo();
        }
    }

    /**
     * 提交订单信息
     */
    private void submitOrderInfo() {

        // Checks run from sender name through money, and the first failure shows a toast and
        // returns without setting a result. This test uses the raw, untrimmed text, so a field
        // holding only spaces passes it.
        if (TextUtils.equals("", mSenderNameEt
                .getText().toString())) {
            ToastUtils.showShortToast(this, "请填写寄件人姓名");
            return;
        }
        if (TextUtils.equals("", mSenderPhoneEt
                .getText().toString())) {
            ToastUtils.showShortToast(this, "请填写寄件人电话");
            return;
        } else if (TextUtils.isEmpty(orderInfo.getProvname())
                || TextUtils.isEmpty(orderInfo.getCityname())
                || TextUtils.isEmpty(orderInfo.getCountyname())) {
            ToastUtils.showShortToast(this, "请选择寄件人所在地区");
            return;
        } else if (TextUtils.equals("", mSenderAddressEt
                .getText().toString())) {
            ToastUtils.showShortToast(this, "请填写寄件人所在地址");
            return;
        } else {
            // The name is stored here untrimmed, replacing the trimmed copy the watcher wrote.
            orderInfo.setName(mSenderNameEt.getText().toString());
            String phone = mSenderPhoneEt
                    .getText().toString().trim();
            // The number goes to mobile if StringUtil.isMobileNo accepts it and to phone
            // otherwise; the other field is not cleared here.
            if (StringUtil.isMobileNo(phone)) {
                orderInfo.setMobile(phone);
            } else {
                orderInfo.setPhone(phone);
            }
            orderInfo.setAddress(mSenderAddressEt.getText().toString());
        }

        // Receiver checks mirror the sender ones and run only after every sender check has passed.
        if (TextUtils.equals("", mReceiverNameEt
                .getText().toString())) {
            ToastUtils.showShortToast(this, "请填写收件人姓名");
            return;
        }
        if (TextUtils.equals("", mReceiverPhoneEt
                .getText().toString())) {
            ToastUtils.showShortToast(this,"请填写收件人电话");
            return;
        } else if (TextUtils.isEmpty(orderInfo.getConsigneeprov())
                || TextUtils.isEmpty(orderInfo.getConsigneecity())
                || TextUtils.isEmpty(orderInfo.getConsigneecounty())) {
            ToastUtils.showShortToast(this, "请选择收件人所在地区");
            return;
        } else if (TextUtils.equals("",
                mReceiverAddressEt.getText().toString())) {
            ToastUtils.showShortToast(this, "请填写收件人所在地址");
            return;
        } else {
            orderInfo.setConsignee(mReceiverNameEt.getText().toString());
            String phone = mReceiverPhoneEt
                    .getText().toString().trim();
            if (StringUtil.isMobileNo(phone)) {
                orderInfo.setConsigneemobile(phone);
            } else {
                orderInfo.setConsigneephone(phone);
            }
            orderInfo.setShippingaddress(mReceiverAddressEt.getText().toString());
        }

        // The remark has no watcher, so this is the only place it reaches orderInfo.
        orderInfo.setRemark(mRemarkEt.getText().toString());
        // The goods category is checked after the remark is saved, so a failure here still leaves
        // the remark in orderInfo.
        if (TextUtils.isEmpty(orderInfo.getItemname())) {
            ToastUtils.showShortToast(this, "请选择货品类别");
            return;
        }

        // The express type is stored before the money checks, so it is in orderInfo even if one of
        // them fails.
        orderInfo.setExpressType(expressType);
        if (expressType != ExpressTypeEnum.NORMAL.getCode()
                && expressType != ExpressTypeEnum.RECEIPT.getCode()) {

            // Amount format rule: empty fails; text starting with "." fails; multi-character text
            // starting with "0" fails, so "0" passes but "05" and "0.5" are rejected.
            String moneyStr = mSpecialMoneyEt.getText().toString();
            if (TextUtils.isEmpty(moneyStr)) {
                ToastUtils.showShortToast(this, "请输入金额");
                return;
            } else if (moneyStr.startsWith(".")
                    || (moneyStr.length() > 1 && moneyStr
                    .startsWith("0"))) {
                ToastUtils.showShortToast(this,"金额有误，请重新输入");
                return;
            }
            // A cash-on-delivery amount above 2000 is replaced with "2000" in the field and
            // submission stops, so the user must press submit again; exactly 2000 passes.
            if (expressType == ExpressTypeEnum.COD.getCode() && Double.parseDouble(moneyStr) > 2000) {
                mSpecialMoneyEt.setText("2000");
                ToastUtils.showShortToast(this,"代收货款(COD)的最大金额为2000元");
                return;
            }
            // Same cap rule for insurance with a limit of 10000, e.g. 12000 becomes "10000" and
            // submission stops.
            if (expressType == ExpressTypeEnum.INSURANCE.getCode() && Double.parseDouble(moneyStr) > 10000) {
                mSpecialMoneyEt.setText("10000");
                ToastUtils.showShortToast(this,"保价的最大金额为10000元");
                return;
            }
            // The raw text from the field is stored; the normal and receipt types store ""
            // instead.
            orderInfo.setSpecialMoney(moneyStr);
        } else {
            orderInfo.setSpecialMoney("");
        }

        // The caller gets the same position it passed in and the updated order, serialized under
        // "order".
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("order", orderInfo);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Region picks use 1001 and 1002, contact picks 1003 and 1004; onActivityResult tells sender
     * from receiver by these codes.
     */
    private static final int REQ_SENDER_CODE = 1001;
    private static final int REQ_RECEIVER_CODE = 1002;
    private static final int REQ_SENDER_TELEPHONE_CODE = 1003;
    private static final int REQ_RECEIVER_TELEPHONE_CODE = 1004;

    /**
     * Remembers which contact request to launch once the permission prompt returns.
     */
    private int reqTelephoneCode;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 10006: telephone permission request code used by PermissionUtils
        if (requestCode == 10006) {
            // On grant the contacts picker opens with the saved code; on denial the base class
            // helper handles the refusal using the telephone permission text.
            if (PermissionUtils.hasPermissions(this, permissions)) {
                Uri uri = Uri.parse("content://contacts/people");
                startActivityForResult(new Intent(Intent.ACTION_PICK, uri), reqTelephoneCode);
            } else {
                deniedPermissionWithoutPermission(getResources().getString(R.string.permission_telephone),
                        false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; a region result needs extras and returns early, while a
        // contact result falls through and uses the Intent's data Uri.
        if (data != null) {
            if (data.getExtras() != null) {
                Bundle extras = data.getExtras();
                if (requestCode == REQ_SENDER_CODE) {

                    orderInfo.setProvname(extras.getString("sheng"));
                    orderInfo.setCityname(extras.getString("shi"));
                    orderInfo.setCountyname(extras.getString("qu"));
                    refreshSenderInfoView();
                    return;
                } else if (requestCode == REQ_RECEIVER_CODE) {
                    orderInfo.setConsigneeprov(extras.getString("sheng"));
                    orderInfo.setConsigneecity(extras.getString("shi"));
                    orderInfo.setConsigneecounty(extras.getString("qu"));
                    refreshReceiverInfoView();
                    return;
                }
            }
            if (requestCode == REQ_SENDER_TELEPHONE_CODE) {
                Uri contactData = data.getData();
                if (contactData != null) {
                    String[] strs = getPhoneContacts(contactData);
                    // getPhoneContacts returns null or a two-slot array; empty slots leave the
                    // current name or number unchanged, and the refresh then rewrites the fields
                    // from orderInfo.
                    if (strs != null && strs.length > 1) {
                        if (!TextUtils.isEmpty(strs[0])) {
                            orderInfo.setName(strs[0]);
                        }
                        if (!TextUtils.isEmpty(strs[1])) {
                            orderInfo.setMobile(strs[1]);
                        }
                        refreshSenderInfoView();
                    }
                }
            } else if (requestCode == REQ_RECEIVER_TELEPHONE_CODE) {
                Uri contactData = data.getData();
                if (contactData != null) {
                    String[] strs = getPhoneContacts(contactData);
                    if (strs != null && strs.length > 1) {
                        if (!TextUtils.isEmpty(strs[0])) {
                            orderInfo.setConsignee(strs[0]);
                        }
                        if (!TextUtils.isEmpty(strs[1])) {
                            orderInfo.setConsigneemobile(strs[1]);
                        }
                        refreshReceiverInfoView();
                    }
                }
            }
        }
    }

    /**
     * Reads the display name and _ID from the picked contact's first row, then queries the phone
     * table for rows with that contact id and takes the first number (Phone.DATA1). The second
     * slot stays null when the contact has no phone row; the method returns null only when the
     * first query gives no cursor.
     */
    private String[] getPhoneContacts(Uri uri) {
        String[] contact = new String[2];
        ContentResolver cr = getContentResolver();
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            contact[0] = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String contactID = cursor.getString(cursor
                    .getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = cr
                    .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                    + "=?", new String[]{contactID}, null);
            // The phone cursor is closed whether or not it had a row, and the contact cursor is
            // closed after it.
            if (phone != null) {
                if (phone.moveToFirst()) {
                    contact[1] = phone
                            .getString(phone
                                    .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
                }
                phone.close();
            }
            cursor.close();
        } else {
            return null;
        }
        return contact;
    }
}
