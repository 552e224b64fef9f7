/*
 * Scans for classic Bluetooth devices and connects to them over the serial port profile, then
 * turns the text they send into lines for one BluetoothToolListener. A single shared instance,
 * kept on BaseApplication, registers a broadcast receiver that fills the discoveredDevices map and
 * updates the discovery and connect statuses. connect2 or connect3 replaces any running
 * ConnectionThread. That thread opens an RFCOMM socket, sets CONNECTED, then reads until the
 * status changes or a read fails. write forwards bytes to the thread only while CONNECTED. Both
 * status tracks report through the same onStatusChanged callback.
 */
package com.ixvoro.android.laiqu.ui.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import com.ixvoro.android.laiqu.application.BaseApplication;
import com.ixvoro.android.laiqu.base.AppConfig;
import com.ixvoro.android.laiqu.base.config.SPConfig2;
import com.ixvoro.android.laiqu.base.log.AppLog;
import com.ixvoro.android.laiqu.base.model.BtAuth;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.UUID;

public class BluetoothSppTool {
    private final static String TAG = "BluetoothSppTool";
    private BluetoothAdapter adapter;
    // 设置链接的draviceaddress
    public String connectedAddress;
    /**
     * Standard Serial Port Profile service UUID, used to open the RFCOMM socket in
     * ConnectionThread.run.
     */
    UUID sppUuid = UUID.fromString(
            "00001101-0000-1000-8000-00805f9b34fb");
    private volatile BluetoothToolListener listener = null;
    private BluetoothDevice remoteDevice;
    /**
     * Connection track. This class sets only NONE, CONNECTING or CONNECTED, and NONE also stands
     * for failure and loss.
     */
    private Status connectStatus;
    /**
     * Discovery track, DISCOVERING or DISCOVERY_FINISHED once a scan has begun.
     */
    private Status discoveryStatus;
    /**
     * Last status handed to the listener from either track, used only in log lines.
     */
    private Status notifiedStatus;

    private Context getContext() {
        return AppConfig.getContext();
    }

    /**
     * Both tracks start at NONE. The receiver is registered once here and lives as long as the
     * singleton.
     */
    private BluetoothSppTool() {
        adapter = BluetoothAdapter.getDefaultAdapter();
        connectStatus = Status.NONE;
        discoveryStatus = Status.NONE;
        notifiedStatus = connectStatus;
        registerReceiver2();
    }

    public static synchronized BluetoothSppTool getInstance() {
        if (BaseApplication.bluetoothSppTool == null) {
            BaseApplication.bluetoothSppTool = new BluetoothSppTool();
        }
        return BaseApplication.bluetoothSppTool;
    }

    public BluetoothAdapter getAdapter() {
        return adapter;
    }

    public synchronized void setListener(BluetoothToolListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the connected bluetooth device
     */
    public BluetoothDevice getConnectedDevice() {
        if (getConnectStatus() == Status.CONNECTED) {
            return remoteDevice;
        }
        return null;
    }

    public String getConnectedAddress() {
        if (getConnectStatus() == Status.CONNECTED) {
            return connectedAddress;
        }
        return null;
    }

    public void startScan() {
        try {
            // The map is emptied first so a new scan lists only devices reported from now on.
            discoveredDevices.clear();
            if (isDiscovering()) {
                cancelDiscovery();
            }
            // The listener sees DISCOVERING before discovery is requested. The adapter's start
            // broadcast later sets the same status again.
            setDiscoveryStatus(Status.DISCOVERING);
            // 寻找蓝牙设备，android会将查找到的设备以广播形式发出去
            adapter.startDiscovery();
            // 获取已经配对的设备
            Set<BluetoothDevice> devices = adapter.getBondedDevices();

            // Paired devices go in first, and the map keeps insertion order, so they lead the
            // list. A found device with the same address is not added twice.
            if (devices != null) {
                for (BluetoothDevice device : devices) {
                    if (device != null && device.getAddress() != null) {
                        String address = device.getAddress();
                        if (!discoveredDevices.containsKey(address)) {
                            discoveredDevices.put(address, device);
                        }
                    }
                }
                notifyDeviceChanged();
            }
        } catch (Exception e) {
            // Failures are only logged, and a status already set above is not rolled back.
            AppLog.error(TAG, e.getMessage());
        }


    }

    public void stopScan() {
        // Does nothing unless the adapter is scanning. When it is, the finished status also pushes
        // the final device list.
        if (isDiscovering()) {
            cancelDiscovery();
            setDiscoveryStatus(Status.DISCOVERY_FINISHED);
        }
    }

    /**
     * 注册广播
     */
    private void registerReceiver2() {
        // 设置广播信息过滤
        IntentFilter intentFilter = new IntentFilter(
                BluetoothDevice.ACTION_FOUND);
        // ACL and bond broadcasts are received but only logged, because the receiver's switch has
        // no case for them.
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        getContext().registerReceiver(receiver, intentFilter);
    }

    /**
     * Start the ConnectThread to initiate a connection to a remote device.
     */
    public synchronized void connect3(BluetoothDevice device) {
        Log.d(TAG, "connect to: " + device);
        // CONNECTING is set before the old thread is cancelled, so notifyConnectLost ignores the
        // read failure that the cancel causes in that thread.
        setConnectStatus(Status.CONNECTING);
        // 如果存在已经打开的socket，那么关掉
        if (connectThread != null) {
            connectThread.cancel();
            connectThread = null;
        }

        String address = device.getAddress();
        BtAuth auth = SPConfig2.getInstance().getAuth(address);
        // A stored auth record marked invalid blocks the connect and resets status to NONE. A
        // missing record lets the connect go ahead.
        if (auth != null && !auth.isValid) {
            notifyAuthFailed(auth.message);
            return;
        }

        // The thread's constructor sets remoteDevice and connectedAddress while this lock is held.
        connectThread = new ConnectionThread(device);
        connectThread.start();
    }

    public synchronized void connect2(String address) {
        Log.d(TAG, "connect to: " + address);
        setConnectStatus(Status.CONNECTING);
        // 如果存在已经打开的socket，那么关掉
        if (connectThread != null) {
            connectThread.cancel();
            connectThread = null;
        }

        // Unlike connect3, this path does no auth check.
        BluetoothDevice device = getAdapter().getRemoteDevice(address);

        connectThread = new ConnectionThread(device);
        connectThread.start();
    }

    private void notifyAuthFailed(String msg) {
        if (listener != null) {
            listener.onToast("未授权设备：" + msg);
        }
        setConnectStatus(Status.NONE);
    }

    private void notifyConnectError() {
        if (listener != null) {
            listener.onToast("无法连接来扫");
        }
        setConnectStatus(Status.NONE);
    }

    private void notifyConnectLost() {
        // A read failure while a new connect is pending comes from the cancelled thread and must
        // not reset the new attempt's status.
        if (isConnecting()) {
            return;
        }
        if (listener != null) {
            listener.onToast("来扫连接丢失");
        }
        setConnectStatus(Status.NONE);
    }

    private boolean isDiscovering() {
        if (adapter == null)
            return false;
        return adapter.isDiscovering();
    }

    private boolean isConnecting() {
        return Status.CONNECTING == getConnectStatus();
    }

    public boolean isConnected() {
        return Status.CONNECTED == getConnectStatus();
    }

    private void cancelDiscovery() {
        if (adapter != null) {
            adapter.cancelDiscovery();
        }
    }

    public Status getConnectStatus() {
        return connectStatus;
    }

    public void setConnectStatus(Status status) {
        this.connectStatus = status;
        notifyStatusChanged();
    }

    public void setDiscoveryStatus(Status status) {
        this.discoveryStatus = status;
        // On DISCOVERY_FINISHED the device list is pushed before the status, so the listener
        // already has the final list when it sees the status.
        switch (status) {
            case DISCOVERY_FINISHED:
                notifyDeviceChanged();
                break;
        }
        notifyConnectChanged();
    }

    private void notifyConnectChanged() {
        // Logs the connect status name but reports the discovery status, sharing notifiedStatus
        // and the onStatusChanged callback with notifyStatusChanged.
        AppLog.log(TAG, "onConnectChanged-->", getConnectStatus().name());
        Log.d(TAG, "onConnectChanged() " + notifiedStatus + " -> " + discoveryStatus);
        notifiedStatus = discoveryStatus;
        if (listener != null) {
            listener.onStatusChanged(notifiedStatus);
            Log.d(TAG, "onConnectChanged() " + notifiedStatus + " -> " + discoveryStatus);
        }
    }

    private void notifyStatusChanged() {
        AppLog.log(TAG, "onConnectChanged-->", getConnectStatus().name());
        Log.d(TAG, "onConnectChanged() " + notifiedStatus + " -> " + connectStatus);
        notifiedStatus = connectStatus;
        if (listener != null) {
            listener.onStatusChanged(notifiedStatus);
            Log.d(TAG, "onConnectChanged() " + notifiedStatus + " -> " + connectStatus);
        }
    }

    private void notifyDeviceChanged() {
        AppLog.log(TAG, "onDeviceChanged-->", discoveredDevices.size());
        if (listener != null) {
            // A copy of the map's values is passed, in insertion order, so the listener can keep
            // it while the receiver adds more.
            listener.onDevicesFound(new ArrayList<>(discoveredDevices.values()));
        }
    }

    private LinkedHashMap<String, BluetoothDevice> discoveredDevices = new LinkedHashMap<>();

    /**
     * The BroadcastReceiver that listens for discovery and adapter state broadcasts
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            AppLog.log(TAG, "onReceive-->", action);
            // Intents without an action are dropped before the switch, which cannot switch on
            // null.
            if (action == null) {
                return;
            }
            switch (action) {
                case BluetoothAdapter.ACTION_DISCOVERY_STARTED:
                    setDiscoveryStatus(Status.DISCOVERING);
                    break;

                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                    setDiscoveryStatus(Status.DISCOVERY_FINISHED);
                    break;

                case BluetoothDevice.ACTION_FOUND:
                    // When discovery finds a device
                    // Get the BluetoothDevice object from the Intent
                    BluetoothDevice device = intent
                            .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Only a new address is added and announced. A repeat keeps the first entry
                    // and sends no update.
                    if (device != null && device.getAddress() != null) {
                        String address = device.getAddress();
                        if (!discoveredDevices.containsKey(address)) {
                            discoveredDevices.put(address, device);
                            notifyDeviceChanged();
                        }
                    }

                    break;
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing extra reads as 0 and is ignored. Turning the adapter off resets
                    // any connect status other than NONE.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    if (state == BluetoothAdapter.STATE_OFF && getConnectStatus() != Status.NONE) {
                        setConnectStatus(Status.NONE);
                    }
                    break;
            }
        }
    };

    /**
     * Current connection attempt or session. It is replaced or cleared only under the instance
     * lock, in connect2, connect3 and disconnect.
     */
    private ConnectionThread connectThread;

    /**
     * This thread runs during a connection with a remote device. It handles all incoming and
     * outgoing
     * transmissions.
     */
    private class ConnectionThread extends Thread {
        private BluetoothSocket socket;
        private InputStream inputStream;
        private OutputStream outputStream;

        /**
         * Runs on the caller's thread, so remoteDevice and connectedAddress already point at the
         * new device before run() starts.
         */
        public ConnectionThread(BluetoothDevice device) {
            remoteDevice = device;
            connectedAddress = remoteDevice
                    .getAddress();
        }

        public void run() {
            try {
                socket = remoteDevice
                        .createRfcommSocketToServiceRecord(
                                sppUuid);
            } catch (Exception e) {
                // A failed create leaves socket null, and that is reported as a connect error
                // below.
                Log.e(TAG, "Socket create() failed", e);
            }
            Log.i(TAG, "BEGIN mConnectThread ");
            setName("ConnectThread");
            // Always cancel discovery before connecting
            adapter.cancelDiscovery();

            if (socket == null) {
                notifyConnectError();
                return;
            }
            if (!socket.isConnected()) {
                // Make a connection to the BluetoothSocket
                try {
                    // 这是一个阻塞操作。只在成功或抛出异常时返回
                    socket.connect();
                } catch (IOException e) {
                    Log.e(TAG, "unable to connect() socket", e);
                    try {
                        socket.close();
                    } catch (IOException e2) {
                        Log.e(
                                TAG,
                                "unable to close() socket during connection failure",
                                e2);
                    }
                    // The error is reported only if this thread is still current, so a thread
                    // cancelled by a newer connect cannot overwrite that attempt's status.
                    synchronized (BluetoothSppTool.this) {
                        if (connectThread == this) {
                            notifyConnectError();
                        }
                    }
                    return;
                }
            }
            Log.d(TAG, "socket connected ");
            // CONNECTED is set before the streams are fetched. The read loop below runs only while
            // the status stays CONNECTED.
            setConnectStatus(Status.CONNECTED);
            // 管理蓝牙socket的连接
            try {
                inputStream = socket.getInputStream();
                outputStream = socket.getOutputStream();
            } catch (IOException e) {
                Log.e(TAG, "mmInStream mmOutStream not created", e);
            }

            Log.i(TAG, "BEGIN mConnectedThread");
            byte[] buffer = new byte[1024];
            StringBuilder lineBuffer = new StringBuilder();
            int bytes;
            while (true) {
                // The loop ends as soon as any other code sets a status other than CONNECTED, such
                // as disconnect or a new connect.
                if (connectStatus != Status.CONNECTED) {
                    break;
                }
                try {
                    // 从输入流读入bytes，并返回读取的数量
                    bytes = inputStream.read(buffer);
                    if (bytes > 0) {
                        // Bytes are decoded with the platform default charset. A line split across
                        // reads is joined, because lineBuffer outlives each read.
                        String data = new String(buffer, 0, bytes);
                        // 将读取的数值保存到缓存中，并通过分隔符寻找到串号，并通知
                        for (int i = 0; i < data.length(); i++) {
                            char ch = data.charAt(i);
                            // Each CR, LF or tab ends a line, and a separator is skipped when the
                            // buffer is empty. So AB, CR, LF, 12, tab yields the lines AB and 12,
                            // and AB followed by C, LF in a second read yields ABC.
                            if (ch == '\r' || ch == '\n' || ch == '\t') {
                                if (lineBuffer.length() == 0) {
                                    // 屏蔽重复的分隔符
                                    continue;
                                }
                                String value = lineBuffer.toString().trim();
                                if (listener != null) {
                                    if (!TextUtils.isEmpty(value)) {
                                        listener.onDataReceived(value);
                                        listener.onDataLines(new String[]{value});
                                    } else {
                                        listener.onDataReceived(((String)null));
                                    }
                                }
                                // Cleared even when there is no listener, so lines arriving then
                                // are dropped.
                                lineBuffer.setLength(0);
                            } else {
                                lineBuffer.append(ch);
                            }
                        }
                    }
                } catch (IOException e) {
                    Log.e(TAG, "disconnected", e);
                    // Closing the socket in cancel() also ends up here, and notifyConnectLost then
                    // decides whether to report.
                    notifyConnectLost();
                    break;
                }
            }
        }

        /**
         * Write to the connected OutStream.
         *
         * @param buffer The bytes to write
         */
        public void write(byte[] buffer) {
            try {
                // Runs on the caller's thread, not the reading thread. Each call sends a success
                // or failure toast.
                outputStream.write(buffer);
                if (listener != null) {
                    listener.onToast("发送指令成功");
                }
            } catch (IOException e) {
                if (listener != null) {
                    listener.onToast("发送指令失败");
                }
                Log.e(TAG, "Exception during write", e);
            }
        }

        public void cancel() {
            try {
                // Closing the streams and socket makes a blocked read in run() fail, which ends
                // its loop.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                if (socket != null) {
                    socket.close();
                }
                this.interrupt();
            } catch (IOException e) {
                Log.e(TAG, "close() of connect socket failed", e);
            }
        }
    }

    /**
     * Stop all threads
     */
    public synchronized void disconnect() {
        Log.d(TAG, "stop");
        // Works with no thread too, and status is set to NONE either way.
        if (connectThread != null) {
            connectThread.cancel();
            connectThread = null;
        }
        setConnectStatus(Status.NONE);
    }

    public boolean isConnectedTo(String address) {
        // getConnectedAddress is null outside CONNECTED, so this is false during CONNECTING.
        return address != null && getConnectedAddress() != null
                && TextUtils.equals(getConnectedAddress(), address);
    }

    public boolean isConnectingTo(String address) {
        // Reads the raw field, which is set as soon as a connect starts.
        return address != null && (
                Status.CONNECTING == getConnectStatus()
                ) && TextUtils.equals(connectedAddress, address);
    }


    public boolean isEnabled() {
        return adapter.isEnabled();
    }

    public void write(byte[] out) {
        ConnectionThread r;
        // The thread is read under the lock and written to outside it, so a slow write does not
        // hold up connect or disconnect.
        synchronized (this) {
            if (connectStatus != Status.CONNECTED)
                return;
            r = connectThread;
        }
        r.write(out);
    }

    /**
     * Shared with BluetoothBleTool, which uses DISCONNECTED and CONNECT_FAILED. This class reports
     * loss and failure as NONE.
     */
    public enum Status {
        NONE, DISCOVERING, DISCOVERY_FINISHED, CONNECTING, CONNECTED, DISCONNECTED, CONNECT_FAILED,
    }


}
