/*
 * Routes barcode results from supported handheld scanners to one app listener through broadcasts.
 * The singleton creates a ScanReceiver strategy only when Build.MODEL exactly matches a known
 * model; on other devices every method does nothing. Callers set a listener, register with a
 * Context to start receiving, and unregister with the same Context to stop. register either
 * listens for an image-capture action or configures the scanner service to broadcast and listens
 * for its scan actions. Exceptions from the strategy are logged, not thrown.
 */
package com.ixvoro.android.laiqu.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.ixvoro.android.laiqu.base.log.AppLog;
import com.ixvoro.android.laiqu.base.util.JsonUtils;
import com.ixvoro.android.laiqu.config.FeatureConfig;
import com.ixvoro.android.laiqu.model.view.ScanCodeInfo;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * 扫码枪使用策略, 提供一个扫码枪管理器
 */
public class CaptureManager {

    /**
     * Read once when the class loads; all model checks compare it by exact, case-sensitive string
     * equality.
     */
    private static final String deviceModel = Build.MODEL;

    private static CaptureManager instance;
    private static final Object lock = new Object();

    private CaptureStrategy strategy;

    /**
     * strategy stays null for unsupported models, which is why every method below checks it before
     * use.
     */
    private CaptureManager() {
        if (isSupportedDevice()) {
            strategy = new ScanReceiver();
        }
    }

    /**
     * Locks on every call, not just the first, so concurrent callers always receive the same
     * instance.
     */
    public static CaptureManager getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new CaptureManager();
            }
        }
        return instance;
    }

    public void initialize(Context context) {
        try {
            if (strategy != null) {
                strategy.initialize(context);
            }
        } catch (Exception e) {
            AppLog.error("CaptureManager", e.toString());
        }
    }

    public void release(Context context) {
        try {
            if (strategy != null) {
                strategy.release(context);
            }
        } catch (Exception e) {
            AppLog.error("CaptureManager", e.toString());
        }
    }

    public void register(Context context) {
        register(context, false);
    }

    public void register(Context context, boolean scanInfoEnabled) {
        try {
            if (strategy != null) {
                // Computed on each call from the model, so the strategy gets true only for models
                // listed in gpModels.
                boolean isSpecialDevice = ScanReceiver.gpModels.contains(deviceModel);
                strategy.register(context, isSpecialDevice, scanInfoEnabled);
            }
        } catch (Exception e) {
            AppLog.error("CaptureManager", e.toString());
        }
    }

    public void unregister(Context context) {
        try {
            if (strategy != null) {
                strategy.unregister(context);
            }
        } catch (Exception e) {
            AppLog.error("CaptureManager", e.toString());
        }
    }

    /**
     * Returns this so setListener and register can be chained; on unsupported devices the listener
     * is dropped.
     */
    public CaptureManager setListener(ScanListener listener) {
        if (strategy != null) {
            strategy.setListener(listener);
        }
        return this;
    }

    public static boolean isSupportedDevice() {
        return ScanReceiver.pdtModels.contains(deviceModel)
                || ScanReceiver.gpModels.contains(deviceModel);
    }

    public static boolean isSpecialDevice() {
        return ScanReceiver.gpModels.contains(deviceModel);
    }

    // 广播监听获取到扫码的数据
    private static class ScanReceiver extends BroadcastReceiver implements CaptureStrategy {

        private static final List<String> pdtModels = new ArrayList<String>() {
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
                add("IWRIST i7");
                add("IWRIST i9");
                add("F20");
                add("CRUISE 8T");
                add("CRUISE Ge");
                add("SD55");
                add("NLS-NFT10");
            }
        };

        /**
         * Models here count as supported and are the only ones that can take the image-capture
         * path.
         */
        private static final List<String> gpModels = new ArrayList<String>() {
            {
                add("N5S");
                add("GP20");
            }
        };

        private ScanListener listener;
        private boolean scanInfoEnabled = false;

        @Override
        public void register(Context context, boolean isSpecialDevice, boolean scanInfoEnabled) {
            // Stored before registering so onReceive knows whether to parse scanCodeInfo; a later
            // register call overwrites it.
            this.scanInfoEnabled = scanInfoEnabled;
            try {
                // Both conditions are needed, so a gp model with image capture turned off falls
                // back to the scanner-service path below.
                if (isSpecialDevice && FeatureConfig.isSupportImageCapture()) {
                    AppLog.info("CaptureManager", String.format("FLAVOR: %s, 取图sdk广播", "laiqu"));
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("com.ixvoro.android.scantools.image");
                    context.registerReceiver(this, filter);
                } else {
                    AppLog.info("CaptureManager", String.format("FLAVOR: %s, Acme协议广播", "laiqu"));
                    // Asks the scanner service to send results as broadcasts on the app's own
                    // action, with no end character appended. It then listens for both that action
                    // and the generic receive action, so either delivery reaches onReceive.
                    Intent i = new Intent("com.android.scanner.service_settings");
                    i.putExtra("action_barcode_broadcast", "com.ixvoro.android.receivescanaction");
                    i.putExtra("barcode_send_mode", "BROADCAST");
                    i.putExtra("endchar", "NONE");
                    context.sendBroadcast(i);
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("com.ixvoro.android.receivescanaction");
                    filter.addAction("com.android.receive_scan_action");
                    context.registerReceiver(this, filter);
                }
            } catch (Exception e) {
                AppLog.error("CaptureManager", e.toString());
            }
        }

        @Override
        public void unregister(Context context) {
            try {
                // This same object is the registered receiver, so unregister must follow register
                // on the same context. Unregistering a receiver that was never registered throws
                // IllegalArgumentException, which is logged here.
                context.unregisterReceiver(this);
            } catch (Exception e) {
                AppLog.error("CaptureManager", e.toString());
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String scanCode = null;
            // With no listener set, every broadcast is dropped without reading its extras.
            if (listener != null) {
                if ("com.ixvoro.android.scantools.image".equals(intent.getAction())) {
                    AppLog.info("CaptureManager", "receive CAINIAO_SCANER_ACTION");
                    scanCode = intent.getExtras().getString("scanCode");
                    String scanCodeType = intent.getExtras().getString("scanCodeType");
                    long receiveTime = intent.getExtras().getLong("receiveTime", -1);
                    long transformedTime = intent.getExtras().getLong("transformedTime", -1);
                    String timeInfo = intent.getExtras().getString("timeInfo");
                    // These timings are only logged; allProcessTime is the current wall-clock time
                    // in milliseconds when the broadcast arrives.
                    long allProcessTime = DateTime.now().getMillis();
                    AppLog.info("CaptureManager", String.format("接收到系统返回扫描信息的时间: %s", receiveTime));
                    AppLog.info("CaptureManager", String.format("处理完图片的时间: %s", transformedTime));
                    AppLog.info("CaptureManager", String.format("所有处理时间: %s", timeInfo));
                    AppLog.info("CaptureManager", String.format("app接收到onReceive的时间: %s", allProcessTime));
                    // When enabled, only onScanWithInfo is called, and its default body is empty,
                    // so a listener that does not override it loses the scan.
                    if (scanInfoEnabled) {
                        ScanCodeInfo scanCodeInfo = JsonUtils.fromJson(intent.getStringExtra("scanCodeInfo"), ScanCodeInfo.class);
                        listener.onScanWithInfo(scanCode == null ? "" : scanCode, scanCodeInfo);
                    } else {
                        listener.onScan(scanCode == null ? "" : scanCode);
                    }
                } else if ("com.ixvoro.android.receivescanaction".equals(intent.getAction())
                        || "com.android.receive_scan_action".equals(intent.getAction())) {
                    AppLog.info("CaptureManager", "receive SCANER_ACTION");
                    // Falls back to the "scannerdata" extra when "data" is missing or empty; a
                    // null result still reaches the listener as an empty string.
                    scanCode = intent.getExtras().getString("data");
                    if (TextUtils.isEmpty(scanCode)) {
                        scanCode = intent.getExtras().getString("scannerdata");
                    }
                    listener.onScan(scanCode == null ? "" : scanCode);
                }
            }
        }

        /**
         * Nothing to set up or tear down here; all registration happens in register and
         * unregister.
         */
        @Override
        public void initialize(Context context) {

        }

        @Override
        public void release(Context context) {

        }

        @Override
        public void setListener(ScanListener listener) {
            this.listener = listener;
        }

    }

    private interface CaptureStrategy {
        void initialize(Context context);

        void release(Context context);

        void register(Context context, boolean isSpecialDevice, boolean scanInfoEnabled);

        void unregister(Context context);

        void setListener(ScanListener listener);
    }

    public interface ScanListener {
        void onScan(String scanCode);

        /**
         * Empty by default, so listeners that only handle plain codes need to implement only
         * onScan.
         */
        default void onScanWithInfo(String scanCode, ScanCodeInfo scanCodeInfo) {
        }
    }

}
