/*
 * Edit form for the contact name, phone, region and detailed address behind the order QR code. The
 * activity rebuilds the FetchQrCode4Response from the KEY_EDIT_INFO JSON and uses it as a working
 * copy. The region picker, location lookup and voice input write straight into that copy. Save
 * validates the typed fields, geocodes the region plus the typed address, and on success copies
 * the typed values and coordinates into the copy. submitInfo then sends them as an
 * UpdateContactInfoRequest and finishes with RESULT_OK. A main-account phone is changed through a
 * WeChat mini program, and onResume refetches the mobile number after that jump.
 */
package com.sydelix.mobile.module.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sydelix.logistics.mobile.protocol.ApiCallBack;
import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.account.FetchQrCode4Request;
import com.sydelix.logistics.mobile.protocol.request.account.UpdateContactInfoRequest;
import com.sydelix.logistics.mobile.protocol.response.account.FetchQrCode4Response;
import com.sydelix.logistics.mobile.protocol.response.account.UpdateContactInfoResponse;
import com.sydelix.logistics.mobile.protocol.util.JsonUtil;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.baidu.BaiduService;
import com.sydelix.mobile.module.common.Util;
import com.sydelix.mobile.module.common.UtilActivity;
import com.sydelix.mobile.module.helper.LocationHelper;
import com.sydelix.mobile.module.utils.PermissionUtils;
import com.sydelix.mobile.module.utils.StringUtils;
import com.sydelix.mobile.module.utils.Title;
import com.sydelix.mobile.module.utils.ToastUtils;
import com.sydelix.mobile.module.utils.UtilProgressDialog;

/**
 * 下单给我，编辑
 */

public class OrderToMeEditActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key. Its value is the JSON of a FetchQrCode4Response, as written by
     * OrderToMeActivity.
     */
    public static final String KEY_EDIT_INFO = "EDIT_INFO";

    private EditText mNameEt, mPhoneEt, mAddressEt;
    private ImageView mPhoneModifyIv;
    private TextView mPCATv;

    /**
     * Working copy of the contact data. Edits collect here until submitInfo copies it into the
     * request.
     */
    private FetchQrCode4Response response;
    /**
     * name, phone and address are captured when save is tapped, so the geocode callback later
     * sends exactly what was validated.
     */
    private String name;
    private String phone;
    private String address;
    /**
     * Mini program path used when the phone modify icon is tapped. It is refreshed from the server
     * in onResume.
     */
    private String path;

    /**
     * Request code for the region picker, ShouDiZhiActivity.
     */
    private int CHOOSE_CITY_INFO = 200;

    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_to_me_edit);
        Title.setBack(this);
        Title.setTitle(this, "编辑下单信息");
        
        mNameEt = findViewById(R.id.edit_name_et);
        mPhoneEt = (EditText) findViewById(R.id.edit_phone_et);
        mPhoneModifyIv = findViewById(R.id.edit_phone_modify_iv);
        mPCATv = findViewById(R.id.edit_pca_tv);
        mAddressEt = (EditText) findViewById(R.id.edit_address_et);

        // Missing or unparsable JSON returns before the fields are filled and before any click
        // listener is attached, so no handler can run with a null response.
        String jsonInfo = getIntent().getStringExtra(KEY_EDIT_INFO);
        if (TextUtils.isEmpty(jsonInfo)) {
            ToastUtils.showLongToast(this, "数据异常，不可编辑");
            return;
        }
        response = JsonUtil.fromJson(jsonInfo, FetchQrCode4Response.class);
        if (response == null) {
            ToastUtils.showLongToast(this, "数据异常，不可编辑");
            return;
        }

        mNameEt.setText(StringUtils.getString(response.getContact()));
        mPhoneEt.setText(StringUtils.getString(response.getMobile()));
        // For a logged-in main account, the phone field is made read-only and grey and the modify
        // icon is shown. Otherwise the phone is edited in place.
        if (Util.isLogin(this) && Util.isMain(Util.getUser(this))) {
            mPhoneEt.setFocusable(false);
            mPhoneEt.setFocusableInTouchMode(false);
            mPhoneEt.setCursorVisible(false);
            mPhoneEt.setTextColor(Color.parseColor("#999999"));
            mPhoneModifyIv.setVisibility(View.VISIBLE);
        }
        path = response.getWxAppPath();
        // Region parts are separated by spaces here, unlike the unspaced form on the display
        // screen.
        mPCATv.setText(StringUtils.getString(response.getProvince()) + ' '
                + StringUtils.getString(response.getCity()) + ' '
                + StringUtils.getString(response.getArea()));
        mAddressEt.setText(StringUtils.getString(response.getAddress()));

        findViewById(R.id.edit_pca_tv).setOnClickListener(this);
        findViewById(R.id.edit_phone_modify_iv).setOnClickListener(this);
        findViewById(R.id.edit_location_iv).setOnClickListener(this);
        findViewById(R.id.edit_voice_iv).setOnClickListener(this);
        findViewById(R.id.edit_save_tv).setOnClickListener(this);
    }

    /**
     * Set just before jumping to the mini program, and consumed once by the next onResume.
     */
    private boolean isRefreshPhone = false;
    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before the request, so later resumes do not refetch.
        if (isRefreshPhone) {
            isRefreshPhone = false;
            FetchQrCode4Request request = new FetchQrCode4Request();
            ApiCallBack callBack = new ApiCallBack<FetchQrCode4Response>() {
                @Override
                public void success(FetchQrCode4Response response) {
                    // Failed or empty replies are ignored. Only the mobile and the mini program
                    // path are taken from the fresh reply, so region and address edits already
                    // made are kept.
                    if (response == null || !response.isSuccess() || TextUtils.isEmpty(response.getMobile())) {
                        return;
                    }
                    OrderToMeEditActivity.this.response.setMobile(response.getMobile());
                    mPhoneEt.setText(OrderToMeEditActivity.this.response.getMobile());
                    path = response.getWxAppPath();
                }

                @Override
                public void error(ApiException error) {
                    // 不处理
                }
            };
            doNetwork(request, callBack, handler);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.edit_pca_tv) {
            startActivityForResult(new Intent(this, ShouDiZhiActivity.class), CHOOSE_CITY_INFO);
        } else if (viewId == R.id.edit_phone_modify_iv) {
            // Without a mini program path, the tap does nothing and no refresh is armed.
            if (response == null || TextUtils.isEmpty(response.getWxAppPath())) {
                return;
            }
            isRefreshPhone = true;
            ToastUtils.showLongToast(this, "正在跳转来取小程序，请稍等");
            String id = Util.getStringPreferences("WeCatAPPID", this);
            // The WeChat app ID comes from the "WeCatAPPID" preference for the two login kinds
            // checked here. Otherwise the fixed ID written here is used.
            IWXAPI iwxapi = Util.isRlszLogin(this) || Util.isLaiquLogin(this) ? WXAPIFactory.createWXAPI(this, id) :
                    WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID";
            req.path = path;
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            iwxapi.sendReq(req);
        } else if (viewId == R.id.edit_location_iv) {
            UtilProgressDialog.startProgressDialog(this, null);
            LocationHelper.getDefault().startLocation(this, new LocationHelper.OnLocationListener() {
                @Override
                public void onRequestFailure(String message) {
                    UtilProgressDialog.stopProgressDialog();
                    ToastUtils.showLongToast(OrderToMeEditActivity.this, message);
                }

                @Override
                public void onLocationSuccess(AMapLocation aMapLocation) {
                    UtilProgressDialog.stopProgressDialog();
                    // A successful fix overwrites the region and sets the address to the street,
                    // with the street number appended without a separator when present. It also
                    // stores latitude and longitude.
                    if (aMapLocation != null) {
                        response.setProvince(StringUtils.getString(aMapLocation.getProvince()));
                        response.setCity(StringUtils.getString(aMapLocation.getCity()));
                        response.setArea(StringUtils.getString(aMapLocation.getDistrict()));
                        response.setAddress(StringUtils.getString(aMapLocation.getStreet()));
                        if (!TextUtils.isEmpty(aMapLocation.getStreetNum())) {
                            response.setAddress(StringUtils.getString(aMapLocation.getStreet())
                                    + StringUtils.getString(aMapLocation.getStreetNum()));
                        }
                        response.setLat(aMapLocation.getLatitude());
                        response.setLng(aMapLocation.getLongitude());

                        mPCATv.setText(StringUtils.getString(response.getProvince()) + ' '
                                + StringUtils.getString(response.getCity()) + ' '
                                + StringUtils.getString(response.getArea()));
                        mAddressEt.setText(StringUtils.getString(response.getAddress()));
                    }
                }
            });
        } else if (viewId == R.id.edit_voice_iv) {
            // Without record permission, this tap only requests it and speech does not start.
            if (PermissionUtils.checkSelfRecordAudio(this)) {
                BaiduService.speech(this, new BaiduService.OnSpeechListener() {
                    @Override
                    public void onResult(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            // A non-empty recognition result replaces the whole address.
                            response.setAddress(result);
                            mAddressEt.setText(result);
                        }
                    }
                });
            } else {
                PermissionUtils.requestRecordAudio(this);
            }
        } else if (viewId == R.id.edit_save_tv) {
            // Fields are checked in the order name, phone, address, and the first empty one stops
            // the save with its own toast.
            name = mNameEt.getText().toString();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showLongToast(this, "请输入姓名");
                return;
            }
            phone = mPhoneEt.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showLongToast(this, "请输入电话");
                return;
            }
            address = mAddressEt.getText().toString();
            if (TextUtils.isEmpty(address)) {
                // An empty address also clears the stored coordinates, so coordinates from an
                // earlier location lookup do not stay on response.
                response.setLng(null);
                response.setLat(null);
                ToastUtils.showLongToast(this, "请输入详细地址");
                return;
            }
            UtilProgressDialog.startProgressDialog(this, null);
            // The geocode query uses the typed address. The typed name, phone and address are
            // copied onto response only after geocoding succeeds. If geocoding fails, nothing is saved.
            LocationHelper.getDefault().getLatLon(this, response.getProvince() + response.getCity() +
                    response.getArea() + address, new LocationHelper.OnLatLonListener() {
                @Override
                public void onLatLonFailure(String message) {
                    UtilProgressDialog.stopProgressDialog();
                    ToastUtils.showLongToast(OrderToMeEditActivity.this, message);
                }

                @Override
                public void onLatLonSuccess(double latitude, double longitude) {
                    // The dialog is not stopped here. It remains open through submitInfo's
                    // request.
                    response.setLat(latitude);
                    response.setLng(longitude);

                    response.setContact(name);
                    response.setMobile(phone);
                    response.setAddress(address);

                    submitInfo();
                }
            });
        }
    }

    /**
     * Sends every contact field from response. It is called only after geocoding succeeds, so the
     * latitude and longitude always match the submitted address.
     */
    private void submitInfo() {
        UpdateContactInfoRequest request = new UpdateContactInfoRequest();
        request.setContact(response.getContact());
        request.setMobile(response.getMobile());
        request.setProvince(response.getProvince());
        request.setCity(response.getCity());
        request.setArea(response.getArea());
        request.setAddress(response.getAddress());
        request.setLat(response.getLat());
        request.setLng(response.getLng());
        ApiCallBack callBack = new ApiCallBack<UpdateContactInfoResponse>() {
            @Override
            public void error(ApiException error) {
                UtilProgressDialog.stopProgressDialog();
                ToastUtils.showLongToast(OrderToMeEditActivity.this, "保存失败，请重试");
            }

            @Override
            public void success(UpdateContactInfoResponse response) {
                UtilProgressDialog.stopProgressDialog();
                if (response == null) {
                    ToastUtils.showLongToast(OrderToMeEditActivity.this, "保存失败:返回为空");
                } else if (!response.isSuccess()) {
                    ToastUtils.showLongToast(OrderToMeEditActivity.this, "保存失败:" + response.getErrorMsg());
                } else {
                    UtilActivity.toLoginActivity(OrderToMeEditActivity.this, response);
                    // RESULT_OK makes OrderToMeActivity fetch the QR data again.
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        };
        doNetwork(request, callBack, handler);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result, such as the picker closing without data, leaves everything unchanged.
        if (data == null) {
            return;
        }
        if (requestCode == CHOOSE_CITY_INFO) {
            Bundle myBundle = data.getExtras();
            if (myBundle != null) {
                // The region is taken only when the "qu" value is present. Province and city are
                // then copied alongside it, and a result without a district changes nothing.
                if (myBundle.getString("qu") != null) {
                    response.setProvince(StringUtils.getString(myBundle.getString("sheng")));
                    response.setCity(StringUtils.getString(myBundle.getString("shi")));
                    response.setArea(StringUtils.getString(myBundle.getString("qu")));
                    mPCATv.setText(StringUtils.getString(response.getProvince()) + ' '
                            + StringUtils.getString(response.getCity()) + ' '
                            + StringUtils.getString(response.getArea()));
                }
            }
        }
    }
    
}
