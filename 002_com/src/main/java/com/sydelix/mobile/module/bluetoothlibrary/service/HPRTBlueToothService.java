/*
 * Manages one printer connection shared by everything that uses this class. connect opens an
 * RFCOMM socket on a background thread and stores it in a static field. printAll encodes the
 * command text and writes it on another background thread, and disconnect closes the socket and
 * clears the field. Because the socket is static, every instance and screen sees the same
 * connection, and a new connect replaces the old one only after it succeeds. Results come back as
 * callbacks or toasts on the main thread or on a given Handler.
 */
package com.sydelix.mobile.module.bluetoothlibrary.service;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.UUID;

/**
 * Printing on a Bluetooth (HPRT) printer: the mode switch kept in the preference "bluetooth"
 * (1 = print by Bluetooth, else by cloud box), one serial (SPP) connection shared by the screens,
 * and the server's printer commands written to it.
 */
public class HPRTBlueToothService {

    public interface OnConnectCallBack {
        void onCallBack();
    }

    public interface OnCallBack {
        void callback();
    }

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final String PREFS = "sydelix_module";

    /**
     * Static, so the connection outlives the instance and the screen that made it; null means no
     * connection.
     */
    private static BluetoothSocket socket;

    private final Context context;
    /**
     * Per instance; it is run by the two-argument connect after a successful connection.
     */
    private OnCallBack onCallBack;

    public HPRTBlueToothService(Context context) {
        this.context = context;
    }

    public void setOnCallBack(OnCallBack onCallBack) {
        this.onCallBack = onCallBack;
    }

    public boolean isBluetooth() {
        // Any value other than 1, including an unset key read as 0, means printing by cloud box.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("bluetooth", 0) == 1;
    }

    public boolean isBlueToothConnect() {
        // Both checks are needed, because a socket object can exist without being connected.
        return socket != null && socket.isConnected();
    }

    public void enableBluetooth(Activity activity, int requestCode) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            Toast.makeText(activity, "本机不支持蓝牙", Toast.LENGTH_SHORT).show();
            return;
        }
        // Asked also when Bluetooth is on: the system answers RESULT_OK at once, and the caller goes on
        // from its onActivityResult.
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode);
    }

    /** Leaves the phone's Bluetooth as it is; only the printer connection is closed (disconnect). */
    public void disableBluetooth() {
        disconnect();
    }

    public void disconnect() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
            // Cleared after closing so isBlueToothConnect and printAll see no connection, and a
            // second disconnect does nothing.
            socket = null;
        }
    }

    /** Connects to the printer; on success the OnCallBack set with setOnCallBack runs. */
    public void connect(Activity activity, String address) {
        connect(activity, address, new OnConnectCallBack() {
            @Override
            public void onCallBack() {
                if (onCallBack != null) {
                    onCallBack.callback();
                }
            }
        });
    }

    public void connect(final Activity activity, final String address, final OnConnectCallBack callBack) {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Bad input returns at once with a toast and never runs the callback.
        // checkBluetoothAddress requires upper-case hex, so "00:11:22:AA:BB:CC" passes but
        // "00:11:22:aa:bb:cc" does not.
        if (adapter == null || !adapter.isEnabled() || address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            Toast.makeText(activity, "请先打开蓝牙并选择打印机", Toast.LENGTH_SHORT).show();
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        // Socket connect blocks until the printer answers or fails, so it runs off the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    BluetoothDevice device = adapter.getRemoteDevice(address);
                    BluetoothSocket newSocket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                    newSocket.connect();
                    // The old socket is closed only after the new one connects, so a failed
                    // attempt keeps the previous connection usable.
                    disconnect();
                    socket = newSocket;
                    // Posted to the main thread so the callback may touch views.
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) {
                                callBack.onCallBack();
                            }
                        }
                    });
                } catch (IOException | SecurityException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, "蓝牙打印机连接失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Writes the printer commands the server made (serverPrintRequest) to the connected printer.
     */
    public void printAll(final Activity activity, Handler handler, final String commands, String template,
                         boolean showProgress, boolean bottom) {
        // A null command string is treated like a missing connection: toast and return.
        if (!isBlueToothConnect() || commands == null) {
            Toast.makeText(activity, "蓝牙打印机未连接", Toast.LENGTH_SHORT).show();
            return;
        }
        final OutputStream out;
        try {
            // The stream is taken on the calling thread, so a failure here is reported before any
            // thread starts.
            out = socket.getOutputStream();
        } catch (IOException e) {
            Toast.makeText(activity, "蓝牙打印失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Failure toasts go to the given handler's thread, or to the main thread when no handler
        // is given.
        final Handler target = handler != null ? handler : new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Encoded as GBK, so each Chinese character in the commands becomes two bytes;
                    // for example "测试" is four bytes. A successful write sends no notice.
                    out.write(commands.getBytes(Charset.forName("GBK")));
                    out.flush();
                } catch (IOException e) {
                    target.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, "蓝牙打印失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }
}
