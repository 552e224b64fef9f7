/*
 * Builds every server base address by appending a fixed service path to one server address. That
 * address is read from a system property on each call, with a default when the property is unset.
 * Nothing is cached, so setting the property before a service is created redirects it, and NetUtil
 * then keys its Retrofit cache by the resulting address. The two app constants are plain values
 * used for request signing.
 */
package com.ixvoro.android.laiqu.base.net;

/**
 * Base addresses of the app's servers. They all hang off one server address, read from the system
 * property {@value #SERVER_URL_PROPERTY} on every call, so tests and the start command can point
 * the app at the backend stand-in's port; without it the address is this machine's
 * {@value #DEFAULT_SERVER_URL}. Each service has its own path under that address, ending in '/'
 * as Retrofit needs.
 */
public class UrlConfig {

    public static final String SERVER_URL_PROPERTY = "laiqu.server.url";

    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8089/";

    /**
     * accessKey of RequestSignature.
     */
    public static final String APP_ID = "laiqu_android";

    /**
     * Secret that RequestSignature puts in front of the signed text.
     */
    public static final String APP_KEY = "laiqu_local_app_key";

    private static String getServerUrl() {
        String url = System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * LaiquApi2 and BillApi (Security/…, User/…, ServiceSite/…, LqWallet/…).
     */
    public static String getLqApiUrl() {
        return getServerUrl() + "lqapi/";
    }

    /**
     * LaiquApi and AreaApi (lq/api/…).
     */
    public static String getAppUrl() {
        return getServerUrl() + "app/";
    }

    /**
     * WalletApi (user/info, pay/withdraw, …).
     */
    public static String getFundApiUrl() {
        return getServerUrl() + "fund/";
    }

    /**
     * ImgUploadApi.
     */
    public static String getOssBaseUrl() {
        return getServerUrl() + "oss/";
    }

    /**
     * AppOperateService (AppOperateConfig/…).
     */
    public static String getPxApiUrl() {
        return getServerUrl() + "px/";
    }

    /**
     * KdjlBoxApi.
     */
    public static String getLqKdjlApiUrl() {
        return getServerUrl() + "kdjl/";
    }

    /**
     * LocationApi.
     */
    public static String getGpsUploadUrl() {
        return getServerUrl() + "gps/";
    }

    /**
     * Base address of the discovery (chat) module.
     */
    public static String getDiscoveryUrl() {
        return getServerUrl() + "discovery/";
    }

    /**
     * Captcha server of the verify library (VerifyConfig's server address).
     */
    public static String getCaptchaUrl() {
        return getServerUrl() + "captcha/";
    }

    /**
     * A page of the app's web server (help pages, agreements, portal), by its name.
     */
    public static String getWebUrl(String page) {
        // The page name is appended as given: "help" yields the server address plus "web/help",
        // and a leading '/' in page would give a double slash.
        return getServerUrl() + "web/" + page;
    }

    /**
     * Home page of the web shop.
     */
    public static String getLqWebHomeUrl() {
        // Same address as getWebUrl("home").
        return getServerUrl() + "web/home";
    }
}
