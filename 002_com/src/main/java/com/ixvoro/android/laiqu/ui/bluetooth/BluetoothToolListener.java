package com.ixvoro.android.laiqu.ui.bluetooth;

import android.bluetooth.BluetoothDevice;

import java.util.List;

/**
 * 监听部分
 */
public interface BluetoothToolListener {

    /**
     * 状态监听器
     */
    void onStatusChanged(BluetoothSppTool.Status status);

    /**
     * Short user-facing messages, such as connection errors and write results.
     */
    void onToast(String toast);

    /**
     * 搜索蓝牙设备监听器
     */
    void onDevicesFound(List<BluetoothDevice> devices);


    /**
     * Data listener: each received line is passed to both onDataReceived and onDataLines
     */
    void onDataReceived(String data);

    /**
     * Called with a one-element array for each non-empty line.
     */
    void onDataLines(String[] lines);
}
