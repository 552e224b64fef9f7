/*
 * Reads a boolean flag from the application's manifest meta-data through PackageManager on every
 * call, without caching the result.
 */
package com.ixvoro.android.laiqu.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.ixvoro.android.laiqu.base.AppConfig;

/**
 * Build features, read from the application's manifest meta-data (support_image_capture); off when
 * not set.
 */
public class FeatureConfig {

    public static boolean isSupportImageCapture() {
        Context context = AppConfig.getContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the application declares no meta-data at all, hence the check
            // before reading.
            return info.metaData != null && info.metaData.getBoolean("support_image_capture", false);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
