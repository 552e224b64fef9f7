/*
 * Tracks the connection state of a printer reached through BSPrinterManager and reports each
 * change to one BluetoothToolListener. A single instance, kept on BaseApplication, initialises the
 * printer manager and registers a receiver for ACL and adapter-state broadcasts. connect() moves
 * status to CONNECTING, then to CONNECTED or CONNECT_FAILED through the manager's callbacks. The
 * receiver and stop() move it to DISCONNECTED. connect() and the receiver share the
 * expectingConnection flag, so a disconnect broadcast seen while a connect is pending is not
 * reported as a lost link.
 */
package com.ixvoro.android.laiqu.ui.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import com.ixvoro.android.bsprinter.common.BTError;
import com.ixvoro.android.bsprinter.listener.OnConnectListener;
import com.ixvoro.android.bsprinter.manager.BSPrinterManager;
import com.ixvoro.android.laiqu.application.BaseApplication;
import com.ixvoro.android.laiqu.base.AppConfig;
import com.ixvoro.android.laiqu.base.log.AppLog;

public class BluetoothBleTool {

    /**
     * Address of the last connect() target, set in onPreConnect and cleared by stop(). It is kept
     * after a failure, so getConnectedAddress filters it by status.
     */
    public String connectedAddress;

    /**
     * False from the start of connect() until onPostConnect or the first disconnect broadcast.
     * While it is false, disconnect broadcasts do not change status.
     */
    private boolean expectingConnection = true;

    private BluetoothAdapter adapter;
    private volatile BluetoothToolListener listener = null;
    /**
     * Null until the first setStatus call, so before any connect or stop getStatus() returns null
     * and isConnected() is false.
     */
    private BluetoothSppTool.Status status;
    private BluetoothSppTool.Status previousStatus;

    private Context getContext() {
        return AppConfig.getContext();
    }

    private BluetoothBleTool() {
        adapter = BluetoothAdapter.getDefaultAdapter();
        BSPrinterManager.init(BaseApplication.getContext());
        registerReceiver3();
        init();
    }

    /**
     * Synchronized so two first callers cannot build two instances, each registering its own
     * receiver and holding its own status.
     */
    public static synchronized BluetoothBleTool getInstance() {
        if (BaseApplication.bluetoothBleTool == null) {
            BaseApplication.bluetoothBleTool = new BluetoothBleTool();
        }
        return BaseApplication.bluetoothBleTool;
    }

    private void init() {
    }

    public synchronized void setListener(BluetoothToolListener listener) {
        this.listener = listener;
    }

    /**
     * previousStatus is overwritten with the new status before the callback, so the listener
     * receives the current status, not the one it replaced.
     */
    private void notifyStatusChanged() {
        AppLog.log("BluetoothBleTool", "onConnectChanged-->", getStatus().name());
        Log.d("BluetoothBleTool", "onConnectChanged() " + previousStatus + " -> " + status);
        previousStatus = status;
        if (listener != null) {
            listener.onStatusChanged(previousStatus);
            Log.d("BluetoothBleTool", "onConnectChanged() " + previousStatus + " -> " + status);
        }
    }

    private void registerReceiver3() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        getContext().registerReceiver(receiver, intentFilter);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            AppLog.log("BluetoothBleTool", "onReceive-->", action);
            if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {

            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                BluetoothDevice disconnectedBluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // A disconnect is reported only when the flag is armed and the broadcast names the
                // same address as connectedAddress. Broadcasts for other devices are ignored.
                if (expectingConnection && disconnectedBluetoothDevice != null && disconnectedBluetoothDevice.getAddress() != null && connectedAddress != null && TextUtils.equals(disconnectedBluetoothDevice.getAddress(), connectedAddress)) {
                    setStatus(BluetoothSppTool.Status.DISCONNECTED);
                } else if (!expectingConnection){
                    expectingConnection = true;
                }
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // A missing extra reads as 0 and matches nothing. Turning the adapter off forces
                // DISCONNECTED unless the status is already DISCONNECTED.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                if (state == BluetoothAdapter.STATE_OFF && getStatus() != BluetoothSppTool.Status.DISCONNECTED) {
                    setStatus(BluetoothSppTool.Status.DISCONNECTED);
                }
            }
        }
    };

    public void connect(String address) {
        // Cleared before the old link is dropped, so a disconnect broadcast that follows is not
        // reported as a lost connection.
        expectingConnection = false;
        BSPrinterManager.disconnect();
        BSPrinterManager.connect(address, new OnConnectListener() {
            @Override
            public void onPreConnect() {
                // The address is recorded only once the manager starts connecting. isConnectingTo
                // compares against it while the status is CONNECTING.
                connectedAddress = address;
                setStatus(BluetoothSppTool.Status.CONNECTING);
            }

            @Override
            public void onPostConnect() {
                expectingConnection = true;
                setStatus(BluetoothSppTool.Status.CONNECTED);
            }

            @Override
            public void onError(BTError btError) {
                // The toast is sent first, then CONNECT_FAILED. expectingConnection stays false
                // here until the next disconnect broadcast re-arms it.
                if (listener != null) {
                    listener.onToast("无法连接打印机");
                }
                setStatus(BluetoothSppTool.Status.CONNECT_FAILED);
            }
        });
    }

    public BluetoothAdapter getAdapter() {
        return adapter;
    }

    /**
     * Returns the address only in CONNECTED, so during CONNECTING or after a failure it is null
     * even though connectedAddress is still set.
     */
    public String getConnectedAddress() {
        if (getStatus() == BluetoothSppTool.Status.CONNECTED) {
            return connectedAddress;
        }
        return null;
    }

    public boolean isConnectedTo(String address) {
        return address != null && getConnectedAddress() != null
                && TextUtils.equals(getConnectedAddress(), address);
    }

    /**
     * Reads the raw field rather than getConnectedAddress(), because that returns null outside
     * CONNECTED.
     */
    public boolean isConnectingTo(String address) {
        return address != null && (
                BluetoothSppTool.Status.CONNECTING == getStatus()
        ) && TextUtils.equals(connectedAddress, address);
    }

    public boolean isConnected() {
        return BluetoothSppTool.Status.CONNECTED == getStatus();
    }

    public BluetoothSppTool.Status getStatus() {
        return status;
    }

    public void setStatus(BluetoothSppTool.Status status) {
        this.status = status;
        notifyStatusChanged();
    }

    /**
     * Status becomes DISCONNECTED at once, without waiting for the background disconnect. The
     * address is cleared first, so receiver checks no longer match.
     */
    public synchronized void stop() {
        Log.d("BluetoothBleTool", "stop");
        connectedAddress = null;
        new Thread(() -> {
            disconnectPrinter();
        })
        .start();
        setStatus(BluetoothSppTool.Status.DISCONNECTED);
    }

    /**
     * Any exception from the manager is printed and dropped, so it cannot escape the worker
     * thread.
     */
    private static void disconnectPrinter() {
        try {
            BSPrinterManager.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
