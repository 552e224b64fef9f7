/*
 * Resolves the server base address and builds the headers for each request. getServerUrl tries a
 * system property first, then the module preferences, which fall back to the loopback default; the
 * result always ends with a slash. getUpdateBaseUrl reads only the property and the default, and
 * adds no slash. getHeader returns a fresh map of client type, SDK level, model and app version.
 */
package com.sydelix.mobile.module.app;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * Where the module's server is and the headers every request carries. The address is a setting:
 * the system property "sydelix.server.url", else the preference "module_server_url", else this
 * machine.
 */
public class NetConfig {

    public static final String PREF_SERVER_URL = "module_server_url";

    private static final String DEFAULT_SERVER_URL = "http://127.0.0.1:18089/";

    public static String getServerUrl(Context context) {
        String url = System.getProperty("sydelix.server.url");
        if (url == null || url.length() == 0) {
            url = context.getSharedPreferences(ModuleApplication.PREFS, Context.MODE_PRIVATE)
                    .getString(PREF_SERVER_URL, DEFAULT_SERVER_URL);
        }
        return url.endsWith("/") ? url : url + "/";
    }

    public static String getUpdateBaseUrl() {
        String url = System.getProperty("sydelix.server.url");
        return (url == null || url.length() == 0) ? DEFAULT_SERVER_URL : url;
    }

    public static Map<String, String> getHeader(Context context) {
        Map<String, String> header = new HashMap<>();
        header.put("clientType", "android");
        header.put("sysVersion", String.valueOf(Build.VERSION.SDK_INT));
        header.put("deviceModel", String.valueOf(Build.MODEL));
        // If the package lookup fails, clientVersion is still put, with an empty value, so the map
        // always holds the same four keys.
        try {
            header.put("clientVersion", context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception e) {
            header.put("clientVersion", "");
        }
        return header;
    }
}
