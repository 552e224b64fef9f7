/*
 * Shows whether Bluetooth printing is on and whether a printer is connected, and lets the user
 * turn it on or off, pick a device, or open the print template settings. onCreate binds the views,
 * creates the HPRTBlueToothService and only then attaches listeners, since every handler uses the
 * service. Turning on (the switch or the device row) asks the service to enable Bluetooth with
 * request code 1001. On RESULT_OK, onActivityResult stores preference "bluetooth"=1 and opens
 * DeviceListActivity. Each onResume rebuilds the status panel from the actual adapter and
 * connection state, so it stays correct after returning from either screen.
 */
package com.sydelix.mobile.module.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.bluetoothlibrary.Utils.StringUtil;
import com.sydelix.mobile.module.bluetoothlibrary.service.HPRTBlueToothService;
import com.sydelix.mobile.module.common.Util;
import com.sydelix.mobile.module.layout.LineLayout;
import com.sydelix.mobile.module.utils.UIFabric;

/**
 * 功能描述：蓝牙打印主界面
 */
public class HPRTBluetoothSearchActivity extends BaseActivity {

    /**
     * Request code given to enableBluetooth; onActivityResult acts only when this same code
     * returns with RESULT_OK.
     */
    private static final int BLUE_TOOTH_CODE = 1001;
    /**
     * Screen name attached to every UIFabric screen and click event raised here, so they are
     * grouped under one screen.
     */
    private static final String UI_TAG = "蓝牙设备";

    /**
     * UI
     */
    private View relativelayout;
    private ImageView bluetoothEnable;
    private ImageView bluetoothDisable;
    private ImageView bluetoothPrinterImageOnline;
    private ImageView bluetoothPrinterImageOffline;
    private TextView bt_online;
    private TextView tv_printernumber;
    private LineLayout mBluetoothTemplate;

    /**
     * Created in onCreate before initListener runs, and onResume always follows onCreate, so
     * listeners and isConnectBluetooth can use it without a null check.
     */
    private HPRTBlueToothService hprtBlueToothService;
    /**
     * Model name saved under "bluetoothDeviceModel"; it is read again on every status refresh
     * rather than kept across resumes.
     */
    private String deviceModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hprt_bluetooth_search);

        //初始化应用、Api
        init();

        UIFabric.screenEvent(UI_TAG);

        //UI
        relativelayout = findViewById(R.id.bt_device);
        bluetoothEnable = findViewById(R.id.bluetoothEnable);
        bluetoothDisable = findViewById(R.id.bluetoothDisable);
        bluetoothPrinterImageOnline = findViewById(R.id.bluetoothPrinterImageOnline);
        bluetoothPrinterImageOffline = findViewById(R.id.bluetoothPrinterImageOffline);
        bt_online = findViewById(R.id.bt_online);
        tv_printernumber = findViewById(R.id.tv_printernumber);
        mBluetoothTemplate = findViewById(R.id.bluetooth_template);
        // Sets the row's icon, left-hand title and an empty right-hand text.
        mBluetoothTemplate.setLiLtRt(R.drawable.bluetooth_template_08af83, "蓝牙打印模板设置", "");

        hprtBlueToothService = new HPRTBlueToothService(this);

        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume also covers the return from the system enable prompt and from
        // the device list, so the panel shows the real state.
        isConnectBluetooth();
    }

    private void initListener() {
        bluetoothEnable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIFabric.onClickEvent(UI_TAG, "蓝牙模式开启");
                //开始扫描设备
                bluetoothEnable.setVisibility(View.GONE);
                bluetoothDisable.setVisibility(View.VISIBLE);
                // The icons are switched before the user answers; if they decline,
                // onActivityResult does nothing and the next onResume resets the icons from the
                // adapter state.
                hprtBlueToothService.enableBluetooth(HPRTBluetoothSearchActivity.this, BLUE_TOOTH_CODE);
            }
        });

        bluetoothDisable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIFabric.onClickEvent(UI_TAG, "蓝牙模式关闭");
                //关闭扫描
                bluetoothEnable.setVisibility(View.VISIBLE);
                bluetoothDisable.setVisibility(View.GONE);
                bluetoothPrinterImageOnline.setVisibility(View.GONE);
                bluetoothPrinterImageOffline.setVisibility(View.VISIBLE);
                // 0 records that Bluetooth printing is off; onActivityResult writes 1 after a
                // successful enable.
                Util.savePreferences("bluetooth", 0, HPRTBluetoothSearchActivity.this);
                // The printer connection is dropped first, then the adapter is turned off.
                hprtBlueToothService.disconnect();
                hprtBlueToothService.disableBluetooth();
                bt_online.setText(getString(R.string.activity_main_bluetooth_close));
                bt_online.setTextColor(getResources().getColor(R.color.wechat_text_gray));
            }
        });

        // Same action as the enable switch, only logged under a different label; the printer
        // images are left for isConnectBluetooth to update.
        relativelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIFabric.onClickEvent(UI_TAG, "搜索蓝牙");
                bluetoothEnable.setVisibility(View.GONE);
                bluetoothDisable.setVisibility(View.VISIBLE);
                hprtBlueToothService.enableBluetooth(HPRTBluetoothSearchActivity.this, BLUE_TOOTH_CODE);
            }
        });

        mBluetoothTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIFabric.onClickEvent(UI_TAG, "蓝牙打印模版设置");
                Intent intent = new Intent(HPRTBluetoothSearchActivity.this, BluetoothTemplateActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed enable leaves the stored preference unchanged and opens no device
        // list.
        if (requestCode == BLUE_TOOTH_CODE && resultCode == Activity.RESULT_OK) {
            Util.savePreferences("bluetooth", 1, this);
            startActivity(new Intent(HPRTBluetoothSearchActivity.this, DeviceListActivity.class));
        }
    }

    /**
     * Picks one of three displays: adapter off; adapter on and connected; adapter on but not
     * connected. The last case splits on whether a model was saved. Example: adapter on, not
     * connected, saved model "X" gives the scan-error text with "X" shown.
     */
    private void isConnectBluetooth() {
        //判断蓝牙是否一开启状态
        if (hprtBlueToothService.isBluetooth()) {
            boolean blueToothConnect = hprtBlueToothService.isBlueToothConnect();
            deviceModel = Util.getStringPreferences("bluetoothDeviceModel", this);
            if (blueToothConnect) {
                bt_online.setText(getString(R.string.activity_main_connected));
                bt_online.setTextColor(getResources().getColor(R.color.wechat_text_green));
                tv_printernumber.setText(deviceModel);
                bluetoothPrinterImageOnline.setVisibility(View.VISIBLE);
                bluetoothPrinterImageOffline.setVisibility(View.GONE);
                bluetoothEnable.setVisibility(View.GONE);
                bluetoothDisable.setVisibility(View.VISIBLE);
            } else {
                // An empty saved model means no printer has been chosen yet, so only the device
                // prompt is shown; otherwise the remembered model is shown next to the scan-error
                // text.
                if (StringUtil.isEmpty(deviceModel)) {
                    //未连接
                    bt_online.setText(getString(R.string.activity_main_bluetooth_device));
                    tv_printernumber.setText("");
                } else {
                    bt_online.setText(getString(R.string.activity_main_scan_error));
                    tv_printernumber.setText(deviceModel);
                }
                bt_online.setTextColor(getResources().getColor(R.color.wechat_text_gray));
                bluetoothPrinterImageOnline.setVisibility(View.GONE);
                bluetoothPrinterImageOffline.setVisibility(View.VISIBLE);
                // The adapter is on here, so the disable switch is shown even though no printer is
                // connected.
                bluetoothEnable.setVisibility(View.GONE);
                bluetoothDisable.setVisibility(View.VISIBLE);
            }
        } else {
            bt_online.setText(getString(R.string.activity_main_bluetooth_close));
            bt_online.setTextColor(getResources().getColor(R.color.wechat_text_gray));
            tv_printernumber.setText("");
            bluetoothPrinterImageOnline.setVisibility(View.GONE);
            bluetoothPrinterImageOffline.setVisibility(View.VISIBLE);
            bluetoothEnable.setVisibility(View.VISIBLE);
            bluetoothDisable.setVisibility(View.GONE);
        }
    }
}
