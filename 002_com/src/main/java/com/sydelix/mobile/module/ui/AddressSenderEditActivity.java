/*
 * A screen for creating or editing a sender address before it is saved to the server. When the
 * intent carries an Address under "sender", the form is filled from it; otherwise the sender field
 * stays null until a region is picked in ShouDiZhiActivity or taken from a location fix. The
 * detail address can also come from the location fix or from voice recognition. On save, the form
 * is checked field by field and the phone number is normalized. The request then goes through
 * doNetwork; on success the result is stored in ModuleApplication and the screen closes.
 */
package com.sydelix.mobile.module.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.amap.api.location.AMapLocation;
import com.sydelix.logistics.mobile.protocol.ApiCallBack;
import com.sydelix.logistics.mobile.protocol.entity.Address;
import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.address.SaveAddressRequest;
import com.sydelix.logistics.mobile.protocol.response.address.SaveAddressResponse;
import com.sydelix.logistics.mobile.protocol.util.StringUtil;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.app.ModuleApplication;
import com.sydelix.mobile.module.baidu.BaiduService;
import com.sydelix.mobile.module.common.UtilActivity;
import com.sydelix.mobile.module.helper.LocationHelper;
import com.sydelix.mobile.module.utils.PermissionUtils;
import com.sydelix.mobile.module.utils.ToastUtils;
import com.sydelix.mobile.module.utils.UtilProgressDialog;

/*****************************************************************
 * 地址编辑界面
 *****************************************************************/

public class AddressSenderEditActivity extends BaseActivity implements
        Handler.Callback {

    /**
     * Built with this activity as its callback, on the looper of the thread that constructs the
     * activity; it is handed to doNetwork for each save.
     */
    private Handler handler = new Handler(this);

    private ModuleApplication app;

    private TextView tx_diqu;
    private EditText et_dizhi;
    private ImageView img_gps;
    private EditText et_xingming;
    private EditText et_haoma;
    private TextView tx_baocun;
    private ToggleButton isDefault;


    private View imyuyin;
    private TextView title;
    /**
     * Stays null when the screen opens without a "sender" extra, until the region picker or a
     * location fix creates it; saving is refused while it is null.
     */
    private Address sender;//编辑对象


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_sender_edit);
        this.app = ModuleApplication.getInstance(this);
        super.init();
        // Must run before the listeners below are attached, because it assigns every view field
        // they use; otherwise imyuyin would still be null here.
        this.zhuce();
        imyuyin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View arg0) {
                // Without the record-audio permission, the result of the request arrives in
                // onRequestPermissionsResult, which starts recognition once the permission is
                // granted.
                if(PermissionUtils.checkSelfRecordAudio(AddressSenderEditActivity.this)){
                    AddressSenderEditActivity.this.onBDSpeech(AddressSenderEditActivity.this);
                }else{
                    PermissionUtils.requestRecordAudio(AddressSenderEditActivity.this);
                }
            }
        });
        // Its presence switches the screen to edit mode: the title changes and the form is filled
        // from the existing record.
        sender = (Address) getIntent().getSerializableExtra("sender");
        if (sender != null) {
            title = findViewById(R.id.title);
            title.setText("编辑寄件人信息");
            if (sender.getIsDefault()) {
                isDefault.setChecked(true);
            }
            et_xingming.setText(sender.getName());
            // A stored mobile number is shown in preference to a landline; only one of them goes
            // into the single number field.
            if(!StringUtil.isEmpty(sender.getMobile())){
                et_haoma.setText(sender.getMobile());
            }else{
                et_haoma.setText(sender.getPhone());
            }
            tx_diqu.setText(sender.getProvince() + sender.getCity()
                    + sender.getDistrict());
            et_dizhi.setText(sender.getAddress());
        }
        tx_baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in a fixed order and stop at the first failure. For example, if a
                // region is set but both the detail address and the name are empty, only the
                // detail-address message appears.
                if (sender == null
                        || TextUtils.isEmpty(sender.getProvince()) ) {
                    ToastUtils.showShortToast(AddressSenderEditActivity.this, "请选择所在省市区");
                } else {
                    if (TextUtils.isEmpty(et_dizhi.getText().toString())) {
                        ToastUtils.showShortToast(AddressSenderEditActivity.this, "请填写详细地址");
                    } else if (TextUtils.isEmpty(et_xingming.getText().toString())) {
                        ToastUtils.showShortToast(AddressSenderEditActivity.this, "请填写寄件人姓名");
                    }else if (TextUtils.isEmpty(et_haoma.getText().toString())) {
                        ToastUtils.showShortToast(AddressSenderEditActivity.this, "请填写寄件人号码");
                    }else{
                        String phone = et_haoma.getText().toString().trim();
                        phone = StringUtil.filterNonNumber(phone);

                        // If filtering leaves nothing, the number field is cleared so the user
                        // retypes it from scratch.
                        if (TextUtils.isEmpty(phone)) {
                            et_haoma.setText("");
                            ToastUtils.showShortToast(AddressSenderEditActivity.this, "请填写正确格式的手机号码或固话");
                        }else {
                            // An empty result from formatting is treated as an invalid number, but
                            // unlike the case above, the field keeps its text.
                            phone = StringUtil.formatPhone(phone);
                            if (StringUtil.isEmpty(phone)) {
                                ToastUtils.showShortToast(AddressSenderEditActivity.this, "请填写正确格式的手机号码或固话");
                            }else {
                                sender.setName(et_xingming.getText().toString());
                                sender.setAddress(et_dizhi.getText().toString());
                                // Exactly one of mobile and phone is filled and the other is set
                                // to empty, so a number saved earlier in the other slot does not
                                // survive the edit.
                                if (StringUtil.isMobileNo(phone)) {
                                    sender.setPhone("");
                                    sender.setMobile(phone);
                                }else {
                                    sender.setMobile("");
                                    sender.setPhone(phone);
                                }
                                sender.setAddressType("SEND");
                                sender.setIsDefault(isDefault.isChecked());
                                save(sender);
                            }
                        }
                    }
                }
            }
        });
        img_gps.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AddressSenderEditActivity.this.onStartLocation();

            }
        });

        tx_diqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0 is the one that onActivityResult reads back as the province, city
                // and district choice.
                AddressSenderEditActivity.this.startActivityForResult(
                        new Intent(AddressSenderEditActivity.this,
                                ShouDiZhiActivity.class), 0);
            }
        });

    }

    private void onStartLocation() {
        // Both listener callbacks dismiss this dialog, so it closes whether the location fix
        // succeeds or fails.
        UtilProgressDialog.startProgressDialog(AddressSenderEditActivity.this,
                null);
        LocationHelper.getDefault().startLocation(AddressSenderEditActivity.this,
                new LocationHelper.OnLocationListener() {
                    @Override
                    public void onRequestFailure(String failMsg) {
                        UtilProgressDialog.stopProgressDialog();
                        ToastUtils.showShortToast(AddressSenderEditActivity.this, failMsg);
                    }

                    @Override
                    public void onLocationSuccess(AMapLocation location) {
                        UtilProgressDialog.stopProgressDialog();
                        // A location fix overwrites the region and the detail address, even in
                        // edit mode, and creates the sender if none exists yet.
                        if(null != location) {
                            if (null == sender) {
                                sender = new Address();
                            }
                            sender.setProvince(location.getProvince());
                            sender.setCity(location.getCity());
                            sender.setDistrict(location.getDistrict());
                            tx_diqu.setText(sender.getProvince() + " " + sender.getCity() + " " + sender.getDistrict());
                            sender.setAddress(location.getStreet());
                            // The street number is added with no separator. For example, street
                            // "Main Rd" and number "12" give "Main Rd12".
                            if(location.getStreetNum() != null) {
                                sender.setAddress(sender.getAddress() + location.getStreetNum());
                            }
                            et_dizhi.setText(sender.getAddress());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every message and callback still queued on the handler once the activity is gone.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The early return also applies to request code 1002, so location is restarted only when a
        // data intent comes back.
        if (data == null) {
            return;
        }
        if (requestCode == 0) {
            try {
                Bundle extras = data.getExtras();
                // The district key decides whether the result is used. If getExtras returns null,
                // the resulting exception is caught and printed, and the region is left unchanged.
                if (extras.getString("qu") != null) {
                    if(sender == null){
                        sender = new Address();
                    }
                    sender.setProvince(extras.getString("sheng"));
                    sender.setCity(extras.getString("shi"));
                    sender.setDistrict(extras.getString("qu"));
                    tx_diqu.setText(extras.getString("sheng") + " "
                            + extras.getString("shi") + " "
                            + extras.getString("qu"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(requestCode == 1002){
            onStartLocation();
        }
    }

    /**
     * Looks up the form views and stores them in the fields. Both onCreate and the listeners rely
     * on these fields being set.
     */
    private void zhuce() {
        tx_diqu = findViewById(R.id.tx_diqu);
        et_dizhi = findViewById(R.id.et_xxdizhi);
        et_xingming = findViewById(R.id.et_xingming);
        et_haoma = findViewById(R.id.et_haoma);
        img_gps = findViewById(R.id.img_gps);
        tx_baocun = findViewById(R.id.tx_baocun);
        isDefault = findViewById(R.id.is_default);
        isDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                isDefault.setChecked(arg1);
            }
        });
        imyuyin = findViewById(R.id.imJyuyin);
    }

    /**
     * Sends the sender as a SEND-type address through doNetwork, with a progress dialog that both
     * callbacks dismiss. On success the sender is published to the application and the activity
     * finishes; on failure the screen stays open and shows a toast.
     */
    private void save(Address sender) {
        if (sender == null) {
            return;
        }
        SaveAddressRequest request = new SaveAddressRequest();
        sender.setAddressType("SEND");
        request.setInput(sender);
        ApiCallBack callback = new ApiCallBack<SaveAddressResponse>() {
            @Override
            public void error(final ApiException ex) {
                UtilProgressDialog.stopProgressDialog();
                // A null exception gets its own message, so ex.getErrMsg() is only called on a
                // non-null exception.
                if (ex == null) {
                    ToastUtils.showShortToast(AddressSenderEditActivity.this, "保存数据异常为空");
                } else {
                    ToastUtils.showShortToast(AddressSenderEditActivity.this, "保存数据异常:" + ex.getErrMsg());
                }
            }

            @Override
            public void success(final SaveAddressResponse t) {
                UtilProgressDialog.stopProgressDialog();
                if (t == null) {
                    ToastUtils.showShortToast(AddressSenderEditActivity.this, "保存数据失败:返回为空");
                } else {
                    // UtilActivity.toLoginActivity is given the response in both the failure and
                    // the success branches, before any other handling.
                    if (!t.isSuccess()) {
                        UtilActivity.toLoginActivity(AddressSenderEditActivity.this,
                                t);
                        ToastUtils.showShortToast(AddressSenderEditActivity.this, "保存数据失败:" + t.getErrorMsg());
                    } else {
                        UtilActivity.toLoginActivity(AddressSenderEditActivity.this,
                                t);
                        // Only the user id is copied from the returned address; all other fields
                        // keep the values taken from the form.
                        if(t.getAddress() != null) {
                            sender.setUserId(t.getAddress().getUserId());
                        }
                        // The application version counter goes up by one on each successful save,
                        // for example from 3 to 4, before the saved sender is stored in the
                        // application.
                        app.setVersion(app.getVersion() + 1);
                        app.setSender(sender);
                        finish();
                    }
                }

            }
        };
        // Started just before the network call, so the dialog covers the whole request until
        // success or error stops it.
        UtilProgressDialog.startProgressDialog(AddressSenderEditActivity.this,
                null);
        doNetwork(request, callback, handler);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false means this callback handles no message itself, so the handler's own
        // handleMessage is still called.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1001: {//获取当前位置权限
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Location starts only when the first requested permission was granted; an
                    // empty result array counts as a denial.
                    onStartLocation();
                } else {
                    ToastUtils.showShortToast(this, "权限被拒绝");
                }
                return;
            }

            case 10001: {//语音识别权限
                //判断权限是否获取成功
                if (PermissionUtils.hasPermissions(this, permissions)) {
                    // Every permission in the request must be held, as checked by
                    // PermissionUtils.hasPermissions. Otherwise the record-audio denial message
                    // from resources is shown.
                    onBDSpeech(AddressSenderEditActivity.this);
                } else {
                    //权限没有获取到
                    deniedPermissionWithoutPermission(getResources().getString(R.string.permission_record_audio), false);
                }
                return;
            }
        }
    }

    /**
     * 百度语音识别输入
     */
    private void onBDSpeech(Activity activity) {
        BaiduService.speech(activity, new BaiduService.OnSpeechListener() {
            @Override
            public void onResult(String result) {
                // An empty recognition result leaves the detail address unchanged; a non-empty one
                // replaces the whole field rather than appending to it.
                if(!TextUtils.isEmpty(result)){
                    et_dizhi.setText(result);
                }
            }
        });
    }

}
