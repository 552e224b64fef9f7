/*
 * Keeps the signed-in session in a private SharedPreferences file behind a lazily created
 * singleton. The plain string and flag getters read the file on each call and return empty
 * defaults, while the user and site objects are parsed from JSON once and then served from memory.
 * Every setter writes with apply, so readers see the new value at once and it reaches disk later.
 * Other code, such as DbScope and NetUtil's token interceptor, reads the user id, site and tokens
 * from here on every use, so clearAccount changes what they see immediately.
 */
package com.ixvoro.android.laiqu.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixvoro.android.laiqu.application.BaseApplication;
import com.ixvoro.android.laiqu.base.model.SiteInfo;
import com.ixvoro.android.laiqu.base.model.UserInfo;

/**
 * The signed-in account: login form values, the logged-in user and site, and the tokens. The login
 * token ("Bearer ..." as login sets it) is the one every request sends; the wallet token is kept
 * apart so that a wallet token refresh never replaces it.
 */
public class AccountUtil {
    private static final String PREF_NAME = "account";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_LOGIN_TYPE = "login_type";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_WALLET_TOKEN = "wallet_token";
    private static final String KEY_WALLET_USER_ID = "wallet_user_id";
    private static final String KEY_FOCUS = "focus";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_SITE_INFO = "site_info";

    private static AccountUtil instance;

    private final SharedPreferences sp;
    private UserInfo userInfo;
    private SiteInfo siteInfo;

    private AccountUtil(Context context) {
        sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the application
     * context must already be available.
     */
    public static synchronized AccountUtil getInstance() {
        if (instance == null) {
            instance = new AccountUtil(BaseApplication.getContext());
        }
        return instance;
    }

    public String getAccount() {
        return sp.getString(KEY_ACCOUNT, "");
    }

    public void setAccount(String account) {
        sp.edit().putString(KEY_ACCOUNT, account).apply();
    }

    public String getPassword() {
        return sp.getString(KEY_PASSWORD, "");
    }

    public void setPassword(String password) {
        sp.edit().putString(KEY_PASSWORD, password).apply();
    }

    public String getLoginType() {
        // Defaults to "account" when no login type was stored.
        return sp.getString(KEY_LOGIN_TYPE, "account");
    }

    public void setLoginType(String loginType) {
        sp.edit().putString(KEY_LOGIN_TYPE, loginType).apply();
    }

    public String getToken() {
        return sp.getString(KEY_TOKEN, "");
    }

    public void setToken(String token) {
        sp.edit().putString(KEY_TOKEN, token).apply();
    }

    public String getUserId() {
        // Returns "" when nothing is stored, for example after clearAccount, so DbScope then
        // scopes waybills to an empty user id.
        return sp.getString(KEY_USER_ID, "");
    }

    public void setUserId(String userId) {
        sp.edit().putString(KEY_USER_ID, userId).apply();
    }

    public String getWalletToken() {
        return sp.getString(KEY_WALLET_TOKEN, "");
    }

    public void setWalletToken(String walletToken) {
        sp.edit().putString(KEY_WALLET_TOKEN, walletToken).apply();
    }

    public String getWalletUserId() {
        return sp.getString(KEY_WALLET_USER_ID, "");
    }

    public void setWalletUserId(String walletUserId) {
        sp.edit().putString(KEY_WALLET_USER_ID, walletUserId).apply();
    }

    public boolean isFocus() {
        return sp.getBoolean(KEY_FOCUS, false);
    }

    public void setFocus(boolean focus) {
        sp.edit().putBoolean(KEY_FOCUS, focus).apply();
    }

    public UserInfo getUserInfo() {
        // Parses the stored JSON only while the cache is empty. Once set, later reads return the
        // same object even if the stored text changes.
        if (userInfo == null) {
            userInfo = JsonUtils.fromJson(sp.getString(KEY_USER_INFO, null), UserInfo.class);
        }
        return userInfo;
    }

    public void saveUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        // A null user removes the stored JSON, since putString with null removes the key.
        sp.edit().putString(KEY_USER_INFO, userInfo == null ? null : JsonUtils.toJson(userInfo)).apply();
    }

    public SiteInfo getSiteInfo() {
        if (siteInfo == null) {
            siteInfo = JsonUtils.fromJson(sp.getString(KEY_SITE_INFO, null), SiteInfo.class);
        }
        return siteInfo;
    }

    public void saveSiteInfo(SiteInfo siteInfo) {
        this.siteInfo = siteInfo;
        sp.edit().putString(KEY_SITE_INFO, siteInfo == null ? null : JsonUtils.toJson(siteInfo)).apply();
    }

    /**
     * Admin of the current site: the user's open service for the current site code has isAdmin 1.
     */
    public boolean isAdmin() {
        UserInfo user = getUserInfo();
        SiteInfo site = getSiteInfo();
        if (user == null || user.openService == null || site == null) {
            return false;
        }
        // The first open service with the current site code decides. If it has isAdmin 0, the
        // result is false even when a later entry for the same site has 1.
        for (UserInfo.OpenService service : user.openService) {
            if (TextUtils.equals(service.serviceSiteCode, site.serviceSiteCode)) {
                return service.isAdmin == 1;
            }
        }
        return false;
    }

    /**
     * True when the user's function list holds the function, by name or code.
     */
    public boolean hasPermission(String function) {
        UserInfo user = getUserInfo();
        if (user == null || user.funcList == null) {
            return false;
        }
        for (UserInfo.UserFunction item : user.funcList) {
            // Either field may match, so hasPermission("x") is true for an item named "x" or coded
            // "x".
            if (TextUtils.equals(item.name, function) || TextUtils.equals(item.code, function)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The push tag of this device: the signed-in user's id.
     */
    public String getPushTag() {
        return getUserId();
    }

    /**
     * Writes the cached user and site back together with the stored values.
     */
    public void save() {
        // Use this after changing, in place, the objects returned by getUserInfo or getSiteInfo. A
        // null cache leaves the stored JSON as it is.
        SharedPreferences.Editor editor = sp.edit();
        if (userInfo != null) {
            editor.putString(KEY_USER_INFO, JsonUtils.toJson(userInfo));
        }
        if (siteInfo != null) {
            editor.putString(KEY_SITE_INFO, JsonUtils.toJson(siteInfo));
        }
        editor.apply();
    }

    /**
     * Ends the session: tokens, user, site and wallet go; the login form values (account, password,
     * login type) stay for the next login.
     */
    public void clearAccount() {
        // The caches are cleared along with the keys, so the next getUserInfo or getSiteInfo reads
        // the removed keys instead of returning stale objects.
        userInfo = null;
        siteInfo = null;
        sp.edit()
                .remove(KEY_TOKEN)
                .remove(KEY_USER_ID)
                .remove(KEY_WALLET_TOKEN)
                .remove(KEY_WALLET_USER_ID)
                .remove(KEY_FOCUS)
                .remove(KEY_USER_INFO)
                .remove(KEY_SITE_INFO)
                .apply();
    }
}
