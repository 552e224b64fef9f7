/*
 * Rewrites every outgoing request to carry identity headers: the user, token, app and site values
 * from SessionManager, plus platform, SDK level, package name and version code. Package details
 * come from the package manager when a context is available.
 */
package com.ixvoro.android.discovery.b;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.ixvoro.android.discovery.core.SessionManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 这个拦截器用来添加请求头
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        Request.Builder requestBuilder = original.newBuilder();

        SessionManager sessionManager = SessionManager.getInstance();
        Context context = sessionManager.getContext();
        // These defaults are kept when the context is null or the package lookup fails, so the
        // headers then carry an empty name and version "0".
        String packageName = "";
        int versionCode = 0;
        if (context != null) {
            try {
                // Flags 0 asks for no extra package data; only the version code and package name
                // are read.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionCode = packageInfo.versionCode;
                packageName = packageInfo.packageName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        //先设置个默认版本吧
        if (SessionManager.getInstance().isInitialized()) {
            versionCode = 1011;
            packageName = "com.ixvoro.android.bexrunner";
        }
        String userId = sessionManager.getUserId();
        String appId = sessionManager.getAppId();
        String userCode = sessionManager.getUserCode();
        String token = sessionManager.getToken();
        String siteCode = sessionManager.getSiteCode();
        String authType = sessionManager.getAuthType();

        // addHeader appends rather than replaces, so a request that already carries one of these
        // names ends up with both values. X-Platform-Id repeats the app id, and on API level 29
        // X-SystemVersion is "29".
        requestBuilder.addHeader("X-Auth-UserId", userId)
                .addHeader("X-Auth-User", userCode)
                .addHeader("X-Auth-Token", token)
                .addHeader("X-Auth-AppId", appId)
                .addHeader("X-Platform-Id", appId)
                .addHeader("X-Auth-Type", authType)
                .addHeader("X-Auth-Site", siteCode)
                .addHeader("X-SystemType", "android")
                .addHeader("X-PackageName", packageName)
                .addHeader("X-SystemVersion", "" + Build.VERSION.SDK_INT)
                .addHeader("X-AppVersion", "" + versionCode);

        Request request = requestBuilder.method(original.method(), original.body()).build();

        return chain.proceed(request);
    }
}
