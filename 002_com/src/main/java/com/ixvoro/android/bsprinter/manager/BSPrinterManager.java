/*
 * Wraps the default BluetoothAdapter and one shared IBTOperator behind static methods for
 * switching Bluetooth on and off, scanning, connecting by address, and writing or reading bytes.
 * init must run first; until then the adapter and operator are null, so support and connection
 * checks return false and writes return false. Printing either writes to an existing connection
 * through post, which joins the command arrays into one buffer, or starts a ConnectAsyncTask and
 * posts once onPostConnect is called. Because all state is static, every caller shares one
 * connection.
 */
package com.ixvoro.android.bsprinter.manager;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import com.ixvoro.android.bsprinter.bluetooth.BTOperator;
import com.ixvoro.android.bsprinter.bluetooth.IBTOperator;
import com.ixvoro.android.bsprinter.common.BTError;
import com.ixvoro.android.bsprinter.connect.ConnectAsyncTask;
import com.ixvoro.android.bsprinter.listener.OnConnectListener;
import com.ixvoro.android.bsprinter.listener.OnReadingListener;
import com.ixvoro.android.bsprinter.listener.OnResultListener;
import com.ixvoro.android.bsprinter.util.BSUtil;

import java.util.Arrays;
import java.util.List;

public class BSPrinterManager {

    /**
     * init replaces this without calling disconnect on the previous operator.
     */
    private static IBTOperator iOperator;
    private static BluetoothAdapter bluetoothAdapter;

    private static Context mContext;

    /**
     * 初始化
     */
    public static void init(Context context) {
        mContext = context;
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        iOperator = new BTOperator(bluetoothAdapter);
    }

    public BSPrinterManager() {
        throw new UnsupportedOperationException("U can't do this.");
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * 当前设备是否支持蓝牙功能
     */
    public static boolean isSupport() {
        return bluetoothAdapter != null;
    }

    /**
     * 是否开启蓝牙功能
     */
    public static boolean isEnabled() {
        if (bluetoothAdapter == null) {
            return false;
        }
        return bluetoothAdapter.isEnabled();
    }

    /**
     * 开启蓝牙功能
     */
    public static boolean enable() {
        if (isEnabled()) {
            return true;
        }
        return bluetoothAdapter.enable();
    }

    /**
     * 开启蓝牙功能（调出系统）
     */
    public static void enable(Activity activity) {
        activity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
    }

    /**
     * 开启蓝牙功能（调出系统）
     */
    public static void enableForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode);
    }

    /**
     * 关闭蓝牙功能
     */
    public static boolean disable() {
        // When Bluetooth is already off, or there is no adapter, this returns true without
        // touching the adapter.
        if (!isEnabled()) {
            return true;
        }
        return bluetoothAdapter.disable();
    }

    /**
     * 注册接收结果的广播
     */
    public static void register(Context context, BroadcastReceiver receiver, String... actions) {
        // A null context throws, but a null receiver or action array is ignored and nothing is
        // registered.
        if (context == null) {
            throw new RuntimeException("context is null.");
        }
        if (receiver == null || actions == null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        context.registerReceiver(receiver, filter);
    }

    /**
     * 解绑广播
     */
    public static void unregister(Context context, BroadcastReceiver receiver) {
        if (context == null) {
            throw new RuntimeException("context is null.");
        }
        context.unregisterReceiver(receiver);
    }

    /**
     * 开始扫描
     */
    public static void startDiscovery() {
        // Without an adapter nothing happens. Otherwise Bluetooth is switched on if needed, and
        // any scan in progress is cancelled so that startDiscovery begins a new one.
        if (isSupport()) {
            if (!isEnabled()) {
                bluetoothAdapter.enable();
            }
            if (bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
            }
            bluetoothAdapter.startDiscovery();
        }

    }

    /**
     * 停止扫描
     */
    public static void cancelDiscovery() {
        if (isSupport()) {
            if (bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
            }
        }
    }

    /**
     * 判断是否已经连接上了
     */
    public static boolean isConnect() {
        if (iOperator != null) {
            return iOperator.isConnect();
        }
        return false;
    }

    /**
     * 判断是否连接并不忙（可用）
     */
    public static boolean isAvailable() {
        if (iOperator != null) {
            return iOperator.isAvailable();
        }
        return false;
    }

    /**
     * 连接蓝牙（同步方法）
     */
    public static boolean connect(String mac) {
        // An existing connection counts as success without checking that it is to mac; before init
        // this returns false.
        boolean isConnect = false;
        if (iOperator != null) {
            if (iOperator.isConnect()) {
                isConnect = true;
            } else {
                isConnect = iOperator.connect(mac);
            }
        }
        return isConnect;
    }

    /**
     * 连接蓝牙
     */
    public static void connect(String mac, OnConnectListener listener) {
        // Bluetooth being off, including before init, is reported as ERROR_BLUETOOTH_OFF.
        if (!isEnabled()) {
            listener.onError(BTError.ERROR_BLUETOOTH_OFF);
            return;
        }
        if (iOperator == null) {
            iOperator = new BTOperator(bluetoothAdapter);
        }
        // An existing connection skips the task and calls onPostConnect directly on the calling
        // thread, even when mac names another device.
        if (iOperator.isConnect()) {
            listener.onPostConnect();
            return;
        }
        ConnectAsyncTask task = new ConnectAsyncTask(mac, iOperator, listener);
        task.execute();
    }

    /**
     * 断开连接（如果没有连接成功过则直接返回成功）
     */
    public static boolean disconnect() {
        // Starts as true, so having no operator or no connection reports success.
        boolean isDisconnect = true;
        if (iOperator != null && iOperator.isConnect()) {
            isDisconnect = iOperator.disconnect();
        }
        return isDisconnect;
    }

    /**
     * 同步方法，需要先连接
     */
    public static void post(List<byte[]> commands) {
        // Null or empty lists are ignored, and the write result is discarded, unlike in the
        // listener version.
        if (commands == null || commands.size() <= 0) {
            return;
        }
        writeData(listToByte(commands));
    }

    /**
     * 同步方法，需要先连接
     */
    public static void post(List<byte[]> commands, OnResultListener listener) {

        for(byte[] bytes : commands) {
            Log.i("BST_LOG","post: "+new String(bytes));
            Log.i("BST_LOG","post: "+ Arrays.toString(bytes));
        }

        // The checks run in this order, so an empty list while disconnected reports
        // ERROR_DISCONNECT, not ERROR_COMMAND. ERROR_CONNECT means connected but not available.
        if (!isConnect()) {
            listener.onError(BTError.ERROR_DISCONNECT);
        } else if (!isAvailable()) {
            listener.onError(BTError.ERROR_CONNECT);
        } else if (commands.size() > 0) {
            // One write covers the whole joined list, so onSuccess or ERROR_WRITE applies to all
            // commands together.
            boolean result = writeData(listToByte(commands));
            if (result) {
                listener.onSuccess();
            } else {
                listener.onError(BTError.ERROR_WRITE);
            }
        } else {
            listener.onError(BTError.ERROR_COMMAND);
        }
    }

    /**
     * List byte[] 转换成 byte[]
     */
    private static byte[] listToByte(List<byte[]> list) {
        // Sums the lengths first so the buffer has the exact size, then copies the arrays in list
        // order. For {1,2} and {3} the result is {1,2,3}, and an empty list gives a zero-length
        // array.
        int length = 0;
        for (byte[] bs : list) {
            length += bs.length;
        }
        byte[] data = new byte[length];
        int index = 0;
        for (byte[] bs : list) {
            for (byte b : bs) {
                data[index] = b;
                index += 1;
            }
        }
        return data;
    }


    /**
     * 异步方法，先进行连接，再自动打印
     */
    public static void post(String mac, final List<byte[]> commands) {
        // A null or empty mac returns silently, and connection errors are dropped as well because
        // onError is empty.
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        connect(mac, new OnConnectListener() {
            @Override
            public void onPreConnect() {

            }

            @Override
            public void onPostConnect() {
                // Writes through the post without a listener, so a failed write is not reported
                // anywhere.
                post(commands);
            }

            @Override
            public void onError(BTError error) {

            }
        });
    }

    /**
     * 异步方法，先进行连接，再自动打印
     */
    public static void post(String mac, final List<byte[]> commands, final OnResultListener listener) {

        // Unlike the silent version, a missing mac is reported as ERROR_MAC, and connection errors
        // are passed on to the same listener.
        if (TextUtils.isEmpty(mac)) {
            listener.onError(BTError.ERROR_MAC);
            return;
        }
        connect(mac, new OnConnectListener() {
            @Override
            public void onPreConnect() {

            }

            @Override
            public void onPostConnect() {
                post(commands, listener);
            }

            @Override
            public void onError(BTError error) {
                listener.onError(error);
            }
        });
    }

    /**
     * 读取数据
     */
    public static void readData(OnReadingListener listener) {
        try {
            // The bytes read are passed on as a hex string. With no operator the listener is never
            // called, and any exception is printed instead of reaching onError.
            if (iOperator != null) listener.onResult(BSUtil.byte2HexString(iOperator.readData()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 写入数据
     */
    public static boolean writeData(byte[] data) {
        if (iOperator != null) {
            return iOperator.writeData(data);
        }
        return false;
    }

}
