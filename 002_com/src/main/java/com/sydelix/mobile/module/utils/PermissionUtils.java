/*
 * Pairs each permission group with a check and a request: the check passes only if every
 * permission of the group is granted, and the request asks for the whole group under its public
 * code, which comes back in the activity's onRequestPermissionsResult. The Bluetooth group is
 * chosen at call time from the running Android version. isWifiPermission is no runtime permission
 * but a rule about showing a printer's WiFi data.
 */
package com.sydelix.mobile.module.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sydelix.logistics.mobile.protocol.entity.Printer;
import com.sydelix.logistics.mobile.protocol.util.StringUtil;
import com.sydelix.mobile.module.common.Util;

/**
 * Runtime permissions of the module; the request codes are the ones the screens' results test.
 */
public class PermissionUtils {

    /**
     * Codes passed to requestPermissions; a screen compares the code in its permission result with
     * these, so each must stay distinct from the others.
     */
    public static final int REQUEST_RECORD_AUDIO = 10001;
    public static final int REQUEST_CAMERA = 10002;
    public static final int REQUEST_READ_WRITE = 10003;
    public static final int REQUEST_BLUETOOTH = 10005;
    public static final int REQUEST_TELEPHONE = 10006;

    private static final String[] RECORD_AUDIO = {Manifest.permission.RECORD_AUDIO};
    private static final String[] CAMERA = {Manifest.permission.CAMERA};
    private static final String[] READ_WRITE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] TELEPHONE = {Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_CONTACTS};

    private static String[] bluetooth() {
        // From API level 31 the Bluetooth scan and connect permissions are asked; below it,
        // Bluetooth device discovery needs fine location, so that is asked instead.
        if (Build.VERSION.SDK_INT >= 31) {
            return new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"};
        }
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }

    public static boolean hasPermissions(Context context, String[] permissions) {
        // Stops at the first permission not granted; an empty array counts as all granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean checkSelfRecordAudio(Context context) {
        return hasPermissions(context, RECORD_AUDIO);
    }

    public static void requestRecordAudio(Activity activity) {
        ActivityCompat.requestPermissions(activity, RECORD_AUDIO, REQUEST_RECORD_AUDIO);
    }

    public static boolean checkSelfCamera(Context context) {
        return hasPermissions(context, CAMERA);
    }

    public static void requestCamera(Activity activity) {
        ActivityCompat.requestPermissions(activity, CAMERA, REQUEST_CAMERA);
    }

    public static boolean checkSelfReadWrite(Context context) {
        return hasPermissions(context, READ_WRITE);
    }

    public static void requestReadWrite(Activity activity) {
        ActivityCompat.requestPermissions(activity, READ_WRITE, REQUEST_READ_WRITE);
    }

    public static boolean checkSelfTelephone(Context context) {
        return hasPermissions(context, TELEPHONE);
    }

    public static void requestTelephone(Activity activity) {
        ActivityCompat.requestPermissions(activity, TELEPHONE, REQUEST_TELEPHONE);
    }

    public static boolean checkSelfBluetooth(Context context) {
        return hasPermissions(context, bluetooth());
    }

    public static void requestBluetooth(Activity activity) {
        ActivityCompat.requestPermissions(activity, bluetooth(), REQUEST_BLUETOOTH);
    }

    /** The printer's WiFi name and password are shown to a main account when the box has one. */
    public static boolean isWifiPermission(Context context, Printer printer) {
        // All three must hold: a printer object, a non-empty WiFi name on it, and a user that
        // Util.isMain accepts; the null check comes first, so getWifiSsid is never called on null.
        return printer != null && !StringUtil.isEmpty(printer.getWifiSsid())
                && Util.isMain(Util.getUser(context));
    }
}
