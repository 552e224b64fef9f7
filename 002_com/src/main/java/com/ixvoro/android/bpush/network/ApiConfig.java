/*
 * Holds the server base URL for push API calls; PushApi reads it once when that class loads, so
 * set it before any request.
 */
package com.ixvoro.android.bpush.network;

public class ApiConfig {
    static String BASE_URL = "https://apppush.example/apppush/";

    public static void setBaseUrl(String url) {
        BASE_URL = url;
    }

    public static void setTestEnvironment(boolean isTest) {
        BASE_URL = isTest ? "http://10.30.5.2:8050/apppush/" : "https://apppush.example/apppush/";
    }
}
