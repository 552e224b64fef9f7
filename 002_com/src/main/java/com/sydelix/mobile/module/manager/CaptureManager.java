/*
 * Facade over a hardware barcode scanner chosen by device model. The lazily created singleton
 * builds a Seuic receiver only when Build.MODEL is in its list; on any other device every call is
 * a no-op. register asks the scanner service, by broadcast, to send scans as broadcasts and starts
 * listening for them. Scanned strings then reach the Callback given to setCallback through
 * onReceive, so the callback must be set before scans arrive, and unregister should use the same
 * context as register.
 */
package com.sydelix.mobile.module.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class CaptureManager {
    private static final String TAG = "CaptureManager";
    /**
     * Read once when the class loads, and compared against the supported model list.
     */
    private static final String MODEL = android.os.Build.MODEL;

    private ScanDevice mScanDevice;
    private static CaptureManager mInstance;
    private static final Object mLock = new Object();


    /**
     * On unsupported models mScanDevice stays null, which is why every public method checks it.
     */
    private CaptureManager() {
        if (isSeuic()) {
            mScanDevice = new Seuic();
        }
    }

    /**
     * Locks on every call rather than double-checking, so the field needs no volatile.
     */
    public static CaptureManager getInstance() {
        synchronized (mLock) {
            if (mInstance == null) {
                mInstance = new CaptureManager();
            }
            return mInstance;
        }
    }

    /**
     * 打开扫码头
     */
    public void openScanner(Context context) {
        // Exceptions are logged and swallowed here and in the other forwarding methods, so scanner
        // errors never reach the caller.
        try {
            if (mScanDevice != null) {
                mScanDevice.openScanner(context);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

    }

    /**
     * 关闭扫码头
     */
    public void closeScanner(Context context) {
        try {
            if (mScanDevice != null) {
                mScanDevice.closeScanner(context);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * 注册广播
     */
    public void register(Context context) {
        try {
            if (mScanDevice != null) {
                mScanDevice.register(context);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

    }

    /**
     * 反注册广播
     */
    public void unregister(Context context) {
        try {
            if (mScanDevice != null) {
                mScanDevice.unregister(context);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * 设置扫码数据回调
     */
    public CaptureManager setCallback(CaptureManager.Callback callback) {
        if (mScanDevice != null) {
            mScanDevice.setCallback(callback);
        }
        // Returns this for chaining, e.g. getInstance().setCallback(cb).register(context).
        return this;
    }

    /**
     * 回调
     */
    public interface Callback {
        /**
         * Receives the raw string from the broadcast's "data" extra.
         */
        void Callback(String qrcode);
    }

    public static boolean isSeuic() {
        // List.contains uses equals, so the whole model string must match an entry exactly: "C50"
        // matches, but "C50 Pro" does not.
        return Seuic.MODEL.contains(MODEL);
    }

    /**
     * Acts as both the device and the receiver, so the same instance is the one registered and
     * unregistered.
     */
    private static class Seuic extends BroadcastReceiver implements ScanDevice {
        public static final String BROADCAST_KEY = "action_barcode_broadcast";
        public static final String CONTINIU_KEY = "scan_continue";
        public static final String SOUND_KEY = "sound_play";
        public static final String VIBERATE_KEY = "viberate";
        public static final String END_KEY = "endchar";
        public static final String SEND_KEY = "barcode_send_mode";
        public static final String SCAN_START = "com.scan.onStartScan";
        public static final String SCAN_STOP = "com.scan.onEndScan";
        public static final String SCAN_LIGHT = "com.android.scanner.ENABLED";
        public static final String BROADCAST_SETTING = "com.android.scanner.service_settings";
        public static final String ACTION_PARAM_SETTINGS = "com.seuic.scanner.action.PARAM_SETTINGS";

        public static final String SCANER_ACTION = "com.ixvoro.android.receivescanaction";
        private static final String SCANER_DATA = "data";

        private Callback callback;

        private static final List<String> MODEL = new ArrayList<String>() {
            {
                add("PDT-90P");
                add("PDT-90F");
                add("PDT-6LP");
                add("PDT-APAD");
                add("PDT-900");
                add("AUTOIDPAD");
                add("thimfone");
                add("BLQ");
                add("C50");
                add("IWRIST i9");
                add("CRUISE 8T");
                add("SD55");
                add("NLS-NFT10");
            }
        };

        /**
         * Open and close do nothing for this device; only register and unregister have effect.
         */
        @Override
        public void openScanner(Context context) {

        }

        @Override
        public void closeScanner(Context context) {

        }

        @Override
        public void register(Context context) {
            try {
                // Tells the scanner service to deliver results as broadcasts with action
                // SCANER_ACTION and no end character, then registers for exactly that action.
                Intent intent = new Intent(BROADCAST_SETTING);
                intent.putExtra(BROADCAST_KEY, SCANER_ACTION);
                intent.putExtra(SEND_KEY, "BROADCAST");
                intent.putExtra(END_KEY, "NONE");
                context.sendBroadcast(intent);
                context.registerReceiver(this, new IntentFilter(SCANER_ACTION));
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
        }

        @Override
        public void unregister(Context context) {
            try {
                // If the receiver was never registered with this context, Android throws
                // IllegalArgumentException, which is caught and logged.
                context.unregisterReceiver(this);
            } catch (Exception e) {
                Log.e(TAG, e.toString());
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Scans that arrive before a callback is set are dropped.
            if (callback != null) {
                if (SCANER_ACTION.equals(intent.getAction())) {
                    String data = intent.getExtras().getString(SCANER_DATA);
                    callback.Callback(data);
                }
            }

        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }
    }

    private interface ScanDevice {

        void openScanner(Context context);

        void closeScanner(Context context);

        void register(Context context);

        void unregister(Context context);

        void setCallback(CaptureManager.Callback callBack);
    }
}
