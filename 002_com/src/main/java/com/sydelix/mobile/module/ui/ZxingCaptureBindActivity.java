/*
 * Scans a barcode with the CameraLayout and binds it as the delivery code of the order passed in
 * the "shippingRequest" intent extra. onCreate reads that order and registers this activity as the
 * scan listener, so CameraLayout hands each decoded code to scanCodeAfterWhat. That method sends a
 * BindDeliveryCodeRequest through doNetwork under a progress dialog. The callback either reports
 * failure through getTimeCount plus a vibration, or updates shared ModuleApplication state and
 * closes the screen. The search button leaves for SmartSearchActivity with the same order instead
 * of scanning.
 */
package com.sydelix.mobile.module.ui;

import android.Manifest;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.sydelix.logistics.mobile.protocol.ApiCallBack;
import com.sydelix.logistics.mobile.protocol.entity.ShippingRequest;
import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.order.BindDeliveryCodeRequest;
import com.sydelix.logistics.mobile.protocol.response.order.BindDeliveryCodeResponse;
import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.app.ModuleApplication;
import com.sydelix.mobile.module.bluetoothlibrary.service.HPRTBlueToothService;
import com.sydelix.mobile.module.common.UtilActivity;
import com.sydelix.mobile.module.utils.StateBarUtil;
import com.sydelix.mobile.module.utils.UtilProgressDialog;
import com.sydelix.mobile.module.zxingScanCode.CameraLayout;

public class ZxingCaptureBindActivity extends BaseActivity implements CameraLayout.scanCodeAfterWhatListener {
    private CameraLayout cameraLayout;
    /**
     * Created when the activity is constructed, on the main thread, and passed to doNetwork with
     * every bind request.
     */
    private Handler handler = new Handler();
    /**
     * Null when the intent carries no such extra; the bind request is then sent without an order
     * id.
     */
    private ShippingRequest shippingRequest;
    private ModuleApplication app;
    /**
     * Used here only to read isBluetooth() for the title bar.
     */
    private HPRTBlueToothService hprtBlueToothService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zxing_capture);
        StateBarUtil.setStatusBarHidden(getWindow(), true);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);// 设置波需要控制的是多媒体音量;
        app = ModuleApplication.getInstance(this);
        hprtBlueToothService = new HPRTBlueToothService(this);
        cameraLayout = findViewById(R.id.cameraLayout);
        // Without this registration no scanned code would reach scanCodeAfterWhat.
        cameraLayout.setScanCodeAfterWhatListener(this);
        // Reads the order before any scan result is handled, since scanCodeAfterWhat depends on
        // shippingRequest.
        initData();
        // 摄像头事件
        cameraEvent();
    }

    private void initData() {
        shippingRequest = (ShippingRequest) getIntent().getSerializableExtra("shippingRequest");
    }

    /**
     * 摄像头事件方法
     */
    private void cameraEvent() {
        // 为检索提示界面的检索页面设置文本
        cameraLayout.setSearchText("百世快单");
        //为提示检索界面设置
        cameraLayout.setPromptText("绑定百世快单");
    }

    /**
     * Runs on every return to the foreground, so the permission prompt, title and Bluetooth state
     * are refreshed each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 若没有打开手机摄像头权限则给出提示
        deniedPermission(Manifest.permission.CAMERA, "无法获取摄像头数据，请检查是否已经打开摄像头权限",true);
        // 为自定义布局(CameraLayout)传递标题和蓝牙状态
        cameraLayout.setTitleText("绑定百世快单", hprtBlueToothService.isBluetooth());
        // 检索按钮跳转智能检索
        cameraLayout.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the same order plus the "cacheBind" marker, then finishes so Back does
                // not return to this scanner.
                Intent intent = new Intent(ZxingCaptureBindActivity.this, SmartSearchActivity.class);
                intent.putExtra("shippingRequest", shippingRequest);
                intent.putExtra("cacheParameter", "cacheBind");
                startActivity(intent);
                finish();
            }
        });
        // Forces the flash off whenever the screen resumes with it still on.
        if (cameraLayout.isFlashState()) {
            cameraLayout.setFlashState(false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 关闭闪光灯
        cameraLayout.turnOffFlash();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cameraLayout.destorySensor();
    }

    /**
     * 扫描出条码之后，将其作为百世快单绑定到当前订单
     */
    @Override
    public void scanCodeAfterWhat(String barCode) {
        // The id is set only when an order was passed; the scanned code is always set.
        BindDeliveryCodeRequest bindDeliveryCodeRequest = new BindDeliveryCodeRequest();
        if (shippingRequest != null) {
            bindDeliveryCodeRequest.setId(shippingRequest.getId());
        }
        bindDeliveryCodeRequest.setDeliveryCode(barCode);
        ApiCallBack apiCallBack = new ApiCallBack<BindDeliveryCodeResponse>() {
            @Override
            public void error(ApiException e) {
                // Each callback stops the dialog first, because startProgressDialog runs before
                // every request.
                UtilProgressDialog.stopProgressDialog();
                // A null exception and a real one get different messages; both paths end with a
                // vibration and leave the scanner open for another try.
                if (null == e) {
                    cameraLayout.getTimeCount("获取数据失败:异常为空");
                } else {
                    cameraLayout.getTimeCount("获取数据失败:调用异常");
                }
                cameraLayout.playVibrate();
            }
            @Override
            public void success(BindDeliveryCodeResponse response) {
                UtilProgressDialog.stopProgressDialog();
                if (null == response) {
                    cameraLayout.getTimeCount("获取数据失败：结果为空");
                    cameraLayout.playVibrate();
                } else {
                    // When the server reports failure, its error message is appended to the prompt
                    // and the screen stays open.
                    if (response.isSuccess()) {
                        UtilActivity.toLoginActivity(ZxingCaptureBindActivity.this, response);
                        // Bumps the shared version counter by one, for example from 4 to 5.
                        app.setVersion(app.getVersion() + 1);
                        cameraLayout.playBeepSound();
                        // The detailed toast with receiver name and returned code needs both the
                        // order and its id; otherwise a generic message is shown.
                        if (shippingRequest != null && shippingRequest.getId() != null) {
                            app.setId(shippingRequest.getId());
                            Toast.makeText(ZxingCaptureBindActivity.this, "收件人姓名为【" + shippingRequest.getReceiverMan()
                                + "】的订单已经成功绑定百世快单【" + response.getDeliveryCode() + "】", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ZxingCaptureBindActivity.this, "订单已经成功绑定百世快单", Toast.LENGTH_SHORT).show();
                        }
                        // The screen closes only after a successful bind.
                        app.setPostForm(Boolean.TRUE);
                        finish();
                    } else {
                        cameraLayout.getTimeCount("百世快单绑定失败" + response.getErrorMsg());
                        cameraLayout.playVibrate();
                    }
                }
            }
        };
        // Started before the request so that either callback can stop it.
        UtilProgressDialog.startProgressDialog(this, null);
        doNetwork(bindDeliveryCodeRequest, apiCallBack, this.handler);
    }
}
