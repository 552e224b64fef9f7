/*
 * Chainable settings for one verification dialog: each setter returns this, and the dialogs read
 * the app key, type, retry limit, placeholder and server address through the getters. The type
 * string picks which dialog VerifyLauncher opens and defaults to rotate_pic.
 */
package com.ixvoro.android.verify;

import android.text.TextUtils;

public final class VerifyConfig {

    private String appKey = "";//必填，授权码
    private int maxRetries = 10;//可选，验证最大重试次数
    private boolean testMode = false;//可选，测试服务还是正式服务
    private String serverUrl;//验证服务地址
    private int placeholderRes = R.mipmap.verify_lib_placeholder;//可选，占位图设置
    private boolean autoRetry = false;//可选，是否自动重试
    private String type = "rotate_pic";

    public VerifyConfig setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }


    public VerifyConfig setType(String type) {
        this.type = type;
        return this;
    }

    public String getType() {
        return type;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public VerifyConfig setTestMode(boolean testMode) {
        this.testMode = testMode;
        return this;
    }

    public boolean isAutoRetry() {
        return autoRetry;
    }

    public int getPlaceholderRes() {
        return placeholderRes;
    }

    public String getAppKey() {
        return appKey;
    }

    public VerifyConfig setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
        return this;
    }

    public String getServerUrl() {
        // An empty or null serverUrl falls back to one of two built-in addresses picked by
        // testMode, so setTestMode only has an effect while no serverUrl is set.
        return TextUtils.isEmpty(serverUrl) ? (isTestMode() ? "http://captchatest.verify.example/" : "http://captcha.verify.example/") : serverUrl;
    }

}
