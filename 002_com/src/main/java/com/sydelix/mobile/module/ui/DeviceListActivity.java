/*
 * Lists Bluetooth devices from two sources, the bonded set and a live discovery scan, and connects
 * to the one tapped. add keeps the devices list and the string adapter in step, so a row's
 * position is also the device's index. The broadcast receiver feeds found devices into that same
 * path. choose stops the scan, asks HPRTBlueToothService to connect, and stores the address and
 * display name and closes only inside its callback. onDestroy undoes the receiver registration and
 * the scan.
 */
package com.sydelix.mobile.module.ui;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.sydelix.mobile.module.R;
import com.sydelix.mobile.module.bluetoothlibrary.service.HPRTBlueToothService;
import com.sydelix.mobile.module.common.Util;
import com.sydelix.mobile.module.utils.Title;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the Bluetooth printer: the paired devices and those found by a scan. The one tapped is
 * connected and kept (preferences "com.sydelix.mobile.bluetooth.address.mvc" = its address,
 * "bluetoothDeviceModel" = its name), which the print screens use.
 */
public class DeviceListActivity extends BaseActivity {

    public static final String PREF_ADDRESS = "com.sydelix.mobile.bluetooth.address.mvc";
    public static final String PREF_MODEL = "bluetoothDeviceModel";

    /**
     * Parallel to the adapter's rows: entry i is the device shown at row i, which onItemClick
     * relies on.
     */
    private final List<BluetoothDevice> devices = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView mStateTv;
    private BluetoothAdapter bluetoothAdapter;
    private HPRTBlueToothService hprtBlueToothService;

    /**
     * Registered only when an adapter exists and Bluetooth is enabled. It handles found devices
     * and the end of a scan.
     */
    private final BroadcastReceiver foundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                add((BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                // When the scan ends, the prompt depends on whether any device was listed, either
                // bonded or found.
                mStateTv.setText(devices.isEmpty() ? "未找到蓝牙设备" : "请选择打印机");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list);
        init();
        Title.setBack(this);
        Title.setTitle(this, "选择蓝牙打印机");
        hprtBlueToothService = new HPRTBlueToothService(this);
        mStateTv = findViewById(R.id.device_list_state_tv);
        ListView listView = findViewById(R.id.device_list_lv);
        adapter = new ArrayAdapter<>(this, R.layout.item_device_list, R.id.item_device_name_tv);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(devices.get(position));
            }
        });

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // With no adapter or with Bluetooth off, only the message shows: no receiver is registered
        // and no device is listed.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            mStateTv.setText(getString(R.string.activity_main_bluetooth_close));
            return;
        }
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // The receiver is registered before the scan starts, so no ACTION_FOUND broadcast from
        // this scan is missed.
        registerReceiver(foundReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        try {
            for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
                add(device);
            }
            // startDiscovery returns false when the scan cannot start. The prompt then invites a
            // choice among the bonded devices already listed.
            mStateTv.setText(bluetoothAdapter.startDiscovery() ? "正在搜索蓝牙设备…" : "请选择打印机");
        } catch (SecurityException e) {
            // A missing Bluetooth permission throws here from the bonded query or the scan.
            // Devices added before the throw stay listed.
            mStateTv.setText("没有蓝牙权限");
        }
    }

    private void add(BluetoothDevice device) {
        // Devices are compared with equals, so a bonded device that the scan finds again is listed
        // once.
        if (device == null || devices.contains(device)) {
            return;
        }
        devices.add(device);
        String name = deviceName(device);
        // Each row is the name, or an empty string when unknown, above the hardware address. A
        // nameless device therefore shows a blank line and then its address.
        adapter.add((name == null ? "" : name) + "\n" + device.getAddress());
    }

    /**
     * Returns null instead of throwing when reading the name needs a permission the app lacks.
     * Callers then fall back to the address.
     */
    private static String deviceName(BluetoothDevice device) {
        try {
            return device.getName();
        } catch (SecurityException e) {
            return null;
        }
    }

    private void choose(final BluetoothDevice device) {
        try {
            // Discovery is stopped before connecting, because an ongoing scan slows down
            // connection attempts.
            bluetoothAdapter.cancelDiscovery();
        } catch (SecurityException ignored) {
            // the scan ends by itself
        }
        final String name = deviceName(device);
        mStateTv.setText("正在连接 " + (name == null ? device.getAddress() : name));
        // The preferences are written and the screen closes only inside the callback passed to
        // connect. When, and whether, it runs is up to HPRTBlueToothService.
        hprtBlueToothService.connect(this, device.getAddress(), new HPRTBlueToothService.OnConnectCallBack() {
            @Override
            public void onCallBack() {
                Util.savePreferences(PREF_ADDRESS, device.getAddress(), DeviceListActivity.this);
                // The model preference takes the address when the name is unreadable, so it is
                // never null.
                Util.savePreferences(PREF_MODEL, name == null ? device.getAddress() : name, DeviceListActivity.this);
                Toast.makeText(DeviceListActivity.this, getString(R.string.activity_main_connected), Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the check in onCreate that guarded registration, so a screen that never
        // registered the receiver normally skips this block.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            try {
                unregisterReceiver(foundReceiver);
                bluetoothAdapter.cancelDiscovery();
            } catch (IllegalArgumentException | SecurityException ignored) {
                // not registered or no permission left to stop the scan
            }
        }
    }
}
