// Stand-in for the device-id SDK (com.device.id), which the registry does not serve: only the member the app calls.
// Gives the platform's ANDROID_ID, or an id made once and kept in the app's preferences when the platform has none.
package com.device.id.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceIdHelper {

    public static synchronized String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences("device_id_helper", Context.MODE_PRIVATE);
        id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
