/*
 * Static getters read manifest meta-data afresh on each call and never return null. Instance
 * settings (last-4 mode, receiver save mode) live in the "app_config" preferences behind a lazily
 * built singleton. That singleton takes its context from BaseApplication, so it can only be built
 * after the application's onCreate.
 */
package com.ixvoro.android.laiqu.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.application.BaseApplication;

/**
 * App-wide configuration: the application context, the third-party app ids (read from the
 * manifest's meta-data of the application: wx_app_id, discovery_app_key, discovery_app_secret,
 * discovery_app_code; empty when not set), the error codes that screens show themselves, icons,
 * and the receiver-entry options of the scan screen.
 */
public class AppConfig {
    /**
     * Both arrays are empty, so neither lists any error code.
     */
    public static final Integer[] NOTIFY_CODES = {};
    public static final Integer[] SMS_ERROR_CODES = {};

    private static AppConfig instance;

    private final SharedPreferences sp;

    private AppConfig(Context context) {
        sp = context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig(getContext());
        }
        return instance;
    }

    public static Context getContext() {
        return BaseApplication.getContext();
    }

    public static String getWxAppId() {
        return getMetaData("wx_app_id");
    }

    public static String getDiscoveryAppKey() {
        return getMetaData("discovery_app_key");
    }

    public static String getDiscoveryAppSecret() {
        return getMetaData("discovery_app_secret");
    }

    public static String getDiscoveryAppCode() {
        return getMetaData("discovery_app_code");
    }

    /**
     * The operate name is ignored; only current chooses between the two icons.
     */
    public static int getOperateIcon(String operate, boolean current) {
        return current ? R.drawable.ic_operate_current : R.drawable.ic_operate;
    }

    /**
     * Every express code gets the same icon.
     */
    public static int getExpressIcon(String expressCode) {
        return R.drawable.ic_express;
    }

    public boolean isLast4Mode() {
        return sp.getBoolean("last4_mode", false);
    }

    public void setLast4Mode(boolean last4Mode) {
        // apply updates the in-memory value at once and writes to disk in the background.
        sp.edit().putBoolean("last4_mode", last4Mode).apply();
    }

    /**
     * The caller's default applies only until setReceiverSaveMode has stored a value.
     */
    public boolean getReceiverSaveMode(boolean defaultMode) {
        return sp.getBoolean("receiver_save_mode", defaultMode);
    }

    public void setReceiverSaveMode(boolean saveMode) {
        sp.edit().putBoolean("receiver_save_mode", saveMode).apply();
    }

    /**
     * Every miss gives "": an unknown package, no meta-data bundle, a missing key, or a value of a
     * non-string type, since Bundle.getString returns null for those.
     */
    private static String getMetaData(String key) {
        Context context = getContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            String value = metaData == null ? null : metaData.getString(key);
            return value == null ? "" : value;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
