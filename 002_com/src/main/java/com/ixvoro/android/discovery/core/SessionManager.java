/*
 * Process-wide singleton that starts the Tencent IM SDK, logs users in and out, and keeps session
 * settings. init() must run first, in the main process: it stores the application context that
 * every preference read, notification and login step below depends on. Most setters write both a
 * field and the "discovery" SharedPreferences file, and the matching getters return the field
 * unless it is empty, null or zero, then fall back to the stored copy, so values survive a
 * restart. registerDevice() chains into login(), which builds a TIMUser and calls loginIM();
 * login, logout and the offline push listener drive shared event and profile singletons. It also
 * holds host-supplied listener objects for other classes to fetch.
 */
package com.ixvoro.android.discovery.core;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.b.ApiFactory;
import com.ixvoro.android.discovery.event.ChatEventSource;
import com.ixvoro.android.discovery.event.ConversationEvent;
import com.ixvoro.android.discovery.event.FriendshipEvent;
import com.ixvoro.android.discovery.event.GroupEvent;
import com.ixvoro.android.discovery.event.MessageEvent;
import com.ixvoro.android.discovery.model.ApiResponse;
import com.ixvoro.android.discovery.model.DeviceInfo;
import com.ixvoro.android.discovery.model.FriendListManager;
import com.ixvoro.android.discovery.model.GroupListManager;
import com.ixvoro.android.discovery.model.SelfProfile;
import com.ixvoro.android.discovery.model.StrangerProfileCache;
import com.ixvoro.android.discovery.ui.chat.ChatActivity;
import com.ixvoro.android.discovery.util.AppConfig;
import com.ixvoro.android.discovery.util.AppInitializer;
import com.ixvoro.android.discovery.util.DataLoader;
import com.ixvoro.android.discovery.util.FileUtil;
import com.ixvoro.android.discovery.util.JsonUtil2;
import com.ixvoro.android.discovery.util.SoundPlayer;
import com.ixvoro.android.discovery.util.ToastHelper;
import com.tencent.TIMCallBack;
import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMGroupReceiveMessageOpt;
import com.tencent.TIMLogLevel;
import com.tencent.TIMManager;
import com.tencent.TIMOfflinePushListener;
import com.tencent.TIMOfflinePushNotification;
import com.tencent.TIMUser;
import com.tencent.qalsdk.sdk.MsfSdkUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Calendar;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

import retrofit2.Response;

public final class SessionManager {
    /**
     * Volatile so the double-checked locking in getInstance() never hands another thread a
     * reference to a partly constructed object.
     */
    private static volatile SessionManager instance = null;
    private int sdkAppId;
    private int accountType;
    private String appId;
    private String authType;
    private String siteCode;
    private String userId;// 用户Uid
    private String userCode;
    private String mapApiKey;//地图apikey
    private String weiXinAppId;
    private String token;
    private Set<String> identifiers;
    /**
     * Zero means not yet set; getMenuUpdateTime() then reads the stored value instead.
     */
    private long menuUpdateTime;

    /**
     * Empty until init() sets all three from the package name.
     */
    private String pushTitle = "";
    private String pushCategory = "";
    private String pushProvider = "";
    private Context context;
    /**
     * Icon resource id stored by init() and used as the small icon of offline push notifications.
     */
    private Integer smallIcon;
    private Integer notificationIcon;
    private boolean initialized;//是否初始化
    /**
     * Boxed so null can mean never set in this process, letting isEnableLog() fall back to the
     * stored flag.
     */
    private Boolean enableLog;

    private String baseUrl;

    private SessionManager() {
    }

    /**
     * The unlocked first check skips synchronization once the instance exists; the locked second
     * check stops two threads from both creating one.
     */
    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化 Discovery
     */
    public void init(Application application, int smallIcon, boolean enableDebugLog) {
        // A null application makes init a no-op, leaving context null, so getPreferences() returns
        // null and anything that needs a context cannot work.
        if (application == null) return;
        // Secondary processes return here, so the SDK and context are set up only in the main
        // process.
        if (!MsfSdkUtils.isMainProcess(application)) return;//不再别的进程中初始化
        AppInitializer.init(application);

        AppConfig.getInstance().load();
        // Every later getContext() call returns this application context; it has to be set before
        // the metadata lookup below uses it.
        this.context = application.getApplicationContext();

        this.smallIcon = smallIcon;

        try {
            // GET_META_DATA is required, otherwise metaData comes back null and the map key is
            // never read.
            ApplicationInfo ai = getContext().getPackageManager().getApplicationInfo(getContext().getPackageName(), PackageManager.GET_META_DATA);
            if (ai != null) {
                if (ai.metaData != null) {
                    mapApiKey = ai.metaData.getString("com.amap.api.v2.apikey");
                }
                String packageName = ai.packageName;
                // Push names are derived from the package name, e.g. package com.example.app gives
                // com.example.app.Action, com.example.app.Category and com.example.app.provider.
                setPushInfo(packageName + ".Action", packageName + ".Category", packageName + ".provider");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the map key and the push names keep their previous values,
            // which are empty strings for the push names on a first run.
            e.printStackTrace();
        }

        // A style resource id is stored as the notification icon value.
        setNotificationIcon(R.style.DiscoveryAppTheme);

        // The level is passed as its ordinal and turned back into the enum inside initIMSdk().
        initIMSdk((enableDebugLog? TIMLogLevel.INFO : TIMLogLevel.WARN).ordinal());//true启用info日志，false启用warn日志
    }


    /**
     * 初始化IM SDK
     *
     * @param index 日志级别序号
     */
    void initIMSdk(int index) {
        // 注册离线推送监听
        registerOfflinePush();

        // SDK Log输出级别
        TIMManager.getInstance().setLogLevel(TIMLogLevel.values()[index]);
        // 初始化
        TIMManager.getInstance().init(getContext());
        // 禁止IMSDK自己上报
        TIMManager.getInstance().disableAutoReport();
        // 禁止IMSDK记录IMCore崩溃日志
        TIMManager.getInstance().disableCrashReport();

        // These event singletons are initialized only after TIMManager.init() has run with the
        // chosen log level; the index has to be a valid TIMLogLevel ordinal, or values()[index]
        // throws.
        FriendshipEvent.getInstance().init();
        GroupEvent.getInstance().init();

        // Starts with a non-empty login tip; while the tip is non-empty, logout() skips the server
        // logout and only clears local state, and the login failure paths below set it again.
        ChatEventSource.getInstance().setLoginTip("\u8bf7\u91cd\u65b0\u767b\u5f55");
        Log.d("Discovery", "initIMsdk");
    }

    /**
     * Installs an SDK listener that turns each offline push into a system notification, but only
     * when the push's group receive option is ReceiveAndNotify; any other push is dropped without
     * a notification.
     */
    void registerOfflinePush() {
        TIMManager.getInstance().setOfflinePushListener(new TIMOfflinePushListener() {
            @Override
            public void handleNotification(TIMOfflinePushNotification notification) {
                if (notification.getGroupReceiveMsgOpt() == TIMGroupReceiveMessageOpt.ReceiveAndNotify) {
                    Log.d("offLinePush", notification.getContent());
                    String name = notification.getSenderNickName();
                    // An empty sender nickname falls back to the push's own title.
                    if (TextUtils.isEmpty(name)) {
                        name = notification.getTitle();
                    }
                    // The SDK's system sender marker is shown as a fixed label instead.
                    if (TextUtils.equals(name, "@TIM#SYSTEM")) {
                        name = "\u7cfb\u7edf\u901a\u77e5";
                    }
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(getContext());
                    builder.setContentTitle(name);
                    builder.setContentText(notification.getContent());
                    builder.setSmallIcon(getSmallIcon());
                    builder.setTicker("\u6536\u5230\u4e00\u6761\u65b0\u6d88\u606f");
                    builder.setAutoCancel(true);

                    // Both checks return false from 21:00 to 08:59, so at night this falls through
                    // to lights only; by day, with sound and vibrate both on you get DEFAULT_ALL,
                    // and with one of them on you get only that one.
                    if (isSoundEnabled() && isVibrateEnabled()) {
                        builder.setDefaults(Notification.DEFAULT_ALL);
                    } else if (isVibrateEnabled()) {
                        builder.setDefaults(Notification.DEFAULT_VIBRATE);
                    } else if (isSoundEnabled()) {
                        builder.setDefaults(Notification.DEFAULT_SOUND);
                    } else {
                        builder.setDefaults(Notification.DEFAULT_LIGHTS);
                    }

                    PackageManager packageManager = getContext().getPackageManager();
                    // Tapping the notification starts the app's launch activity, not a specific
                    // chat.
                    Intent intent = packageManager.getLaunchIntentForPackage(getContext().getPackageName());
                    // The request code taken from uptime normally differs between calls, so each
                    // notification gets its own PendingIntent instead of updating an earlier one.
                    PendingIntent pendingIntent = PendingIntent.getActivity(getContext(), (int) SystemClock.uptimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    builder.setContentIntent(pendingIntent);
                    NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                    // The conversation id as tag plus a fixed id identify the notification, so a
                    // new push for the same conversation replaces the previous one while different
                    // conversations stack.
                    notificationManager.notify(notification.getConversationId(), 520, builder.build());
                }
            }
        });
    }


    /**
     * 登录聊天服务器
     */
    public void login(String userSig, final LoginCallback callback) {
        // Clears every notification this app has posted, including offline push ones, before
        // logging in; this throws if init() has not stored a context.
        cancelNotifications();
        // Creates the conversation event singleton before the SDK login starts.
        ConversationEvent.getInstance();
        if (userSig == null) {
            userSig = "";//userSig不能为null
        }
        // The IM identifier is the user id with hyphens removed, e.g. ab-12-cd becomes ab12cd; an
        // empty stored id gives an empty identifier.
        String identifier = getUserId().replace("-", "");
        TIMUser user = new TIMUser();
        // Account type and app id come through the getters, so values saved by setAccountInfo() in
        // an earlier run are used when the fields are still zero.
        user.setAccountType(String.valueOf(SessionManager.getInstance().getAccountType()));
        user.setAppIdAt3rd(String.valueOf(SessionManager.getInstance().getSdkAppId()));
        user.setIdentifier(identifier);//用户账号
        loginIM(userSig, user, callback);
    }

    /**
     * Runs one SDK login attempt: success sets up data singletons and then calls back, while
     * failures report to the callback and set a login tip, except code 6208, which retries.
     */
    void loginIM(final String userSig, final TIMUser user, final LoginCallback callback) {
        TIMManager.getInstance().login(
                getSdkAppId(), //sdkAppId
                user, //用户帐号
                userSig, //用户sig
                new TIMCallBack() {//回调接口
                    @Override
                    public void onError(int code, String desc) {
                        //错误码code和错误描述desc，可用于定位请求失败原因
                        Log.e("discovery", "login error : code " + code + " " + desc);
                        // Code 6200 reports the failure and stores its own tip string; any other
                        // code except 6208 gets the generic failure tip.
                        if (code == 6200) {
                            Log.i("discovery", "\u767b\u5f55\u5931\u8d25\uff0c\u5f53\u524d\u65e0\u7f51\u7edc");
                            if (callback != null) {
                                callback.onFailure(code, desc);
                            }
                            ChatEventSource.getInstance().setLoginTip("\u767b\u5f55\u5931\u8d25\uff0c\u5f53\u524d\u65e0\u7f51\u7edc");
                        } else if (code == 6208) {
                            Log.i("discovery", "\u79bb\u7ebf\u72b6\u6001\u4e0b\u88ab\u5176\u4ed6\u7ec8\u7aef\u8e22\u4e0b\u7ebf");
                            // Retries with the same signature and user; each further 6208 starts
                            // another attempt, and the callback hears only the final outcome.
                            loginIM(userSig, user, callback);
                        } else {//其他错误，提示用户重新登录
                            Log.i("discovery", desc);
                            if (callback != null) {
                                callback.onFailure(code, desc);
                            }
                            ChatEventSource.getInstance().setLoginTip("\u767b\u5f55\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
                        }
                    }

                    @Override
                    public void onSuccess() {
                        // The data, message and profile singletons are created only after the
                        // login succeeds, and before the caller's callback runs.
                        DataLoader.getInstance();
                        MessageEvent.getInstance();
                        ChatEventSource.getInstance().onLoginSuccess();
                        SelfProfile.getInstance();
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
    }


    // 退出登录
    public void logout() {

        try {
            // With a login tip set, the SDK is never asked to log out; the same local cleanup runs
            // at once and the method returns.
            if (!TextUtils.isEmpty(ChatEventSource.getInstance().getLoginTip())) {// 存在登录提示时仅清理本地状态
                ChatEventSource.getInstance().onLogout();
                MessageEvent.getInstance().resetInstance();
                FriendListManager.getInstance().clear();
                GroupListManager.getInstance().clear2();
                SelfProfile.getInstance().clear();
                StrangerProfileCache.getInstance().clear();
                return;
            }
            // Otherwise local state is cleared only when the SDK reports success; on error nothing
            // is cleared and a toast shows the error text or a fixed fallback.
            TIMManager.getInstance().logout(new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    Log.i("discovery", desc);
                    ToastHelper.show(getContext(), TextUtils.isEmpty(desc) ? "\u9000\u51fa\u767b\u5f55\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5" : desc);
                }

                @Override
                public void onSuccess() {
                    ChatEventSource.getInstance().onLogout();
                    MessageEvent.getInstance().resetInstance();
                    FriendListManager.getInstance().clear();
                    GroupListManager.getInstance().clear2();
                    SelfProfile.getInstance().clear();
                    StrangerProfileCache.getInstance().clear();
                }
            });
        } catch (Throwable e) {
            // Any throwable raised synchronously here, such as from the immediate cleanup, is
            // printed and swallowed.
            e.printStackTrace();
        }
    }

    /**
     * Cancels all of this app's notifications; it needs the context stored by init().
     */
    private void cancelNotifications() {
        NotificationManager manager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }

    /**
     * A null or empty name selects the default preferences; without a context both paths return
     * null, which every getter and setter below checks before use.
     */
    public SharedPreferences getPreferences(String name) {
        if (TextUtils.isEmpty(name)) {
            return getDefaultPreferences();
        }
        return getContext() != null ? getContext().getSharedPreferences(name, Context.MODE_PRIVATE) : null;
    }

    public SharedPreferences getDefaultPreferences() {
        return getContext() != null ? PreferenceManager.getDefaultSharedPreferences(getContext()) : null;
    }

    public Context getContext() {
        return context;
    }

    public Integer getSmallIcon() {
        return smallIcon;
    }

    /**
     * The fields change at once, the file is written asynchronously by apply(), and returning this
     * allows chained calls.
     */
    public SessionManager saveUser(String uid, String uCode, String siCode) {
        userId = uid;
        userCode = uCode;
        siteCode = siCode;
        SharedPreferences clz = getPreferences("discovery");
        if (clz != null) {
            SharedPreferences.Editor edit = clz.edit();
            edit.putString("userId", userId);
            edit.putString("userCode", userCode);
            edit.putString("siteCode", siteCode);
            edit.apply();
        }
        return this;
    }

    /**
     * A non-empty in-memory id wins; otherwise the stored value, or an empty string if none, is
     * returned without being cached back into the field.
     */
    public String getUserId() {
        SharedPreferences clz = getPreferences("discovery");
        return (clz != null && TextUtils.isEmpty(userId)) ? clz.getString("userId", "") : userId;
    }

    /**
     * Same field-then-stored fallback as getUserId().
     */
    public String getUserCode() {
        SharedPreferences clz = getPreferences("discovery");
        return (clz != null && TextUtils.isEmpty(userCode)) ? clz.getString("userCode", "") : userCode;
    }

    /**
     * Same field-then-stored fallback as getUserId().
     */
    public String getSiteCode() {
        SharedPreferences clz = getPreferences("discovery");
        return (clz != null && TextUtils.isEmpty(siteCode)) ? clz.getString("siteCode", "") : siteCode;
    }

    public SessionManager setMenuUpdateTime(long menuUpdateTime) {
        this.menuUpdateTime = menuUpdateTime;
        SharedPreferences clz = getPreferences("discovery");
        if (clz != null) {
            clz.edit().putLong("menuUpdateTime", menuUpdateTime).apply();
        }
        return this;
    }

    /**
     * Zero counts as unset, so the stored value is read; a real time of 0 can never be held in the
     * field.
     */
    public long getMenuUpdateTime() {
        SharedPreferences clz = getPreferences("discovery");
        return menuUpdateTime == 0 && clz != null ? clz.getLong("menuUpdateTime", 0) : menuUpdateTime;
    }

    /**
     * Both values go through one editor, so the single apply() at the end saves them together.
     */
    public SessionManager setAccountInfo(int accountType, int sdkAppId) {
        this.accountType = accountType;
        this.sdkAppId = sdkAppId;

        SharedPreferences clz = getPreferences("discovery");
        if (clz != null) {
            SharedPreferences.Editor edit = clz.edit();
            edit.putInt("accountType", accountType);
            edit.putInt("sdkAppId", sdkAppId).apply();
        }
        return this;
    }

    /**
     * Zero is treated as unset here and in getSdkAppId(), falling back to the stored value or 0.
     */
    public int getAccountType() {
        SharedPreferences clz = getPreferences("discovery");
        return accountType == 0 && clz != null ? clz.getInt("accountType", 0) : accountType;
    }

    public int getSdkAppId() {
        SharedPreferences clz = getPreferences("discovery");
        return sdkAppId == 0 && clz != null ? clz.getInt("sdkAppId", 0) : sdkAppId;
    }

    public SessionManager setAppInfo(String appId, String authType) {
        this.appId = appId;
        this.authType = authType;
        SharedPreferences clz = getPreferences("discovery");
        if (clz != null) {
            SharedPreferences.Editor edit = clz.edit();
            edit.putString("appId", appId);
            edit.putString("authType", authType).apply();
        }
        return this;
    }

    /**
     * Unlike the user getters, a missing stored value comes back as null, here and in
     * getAuthType().
     */
    public String getAppId() {
        SharedPreferences clz = getPreferences("discovery");
        return clz != null && TextUtils.isEmpty(appId) ? clz.getString("appId", null) : appId;
    }

    public String getAuthType() {
        SharedPreferences clz = getPreferences("discovery");
        return clz != null && TextUtils.isEmpty(authType) ? clz.getString("authType", null) : authType;
    }


    public SessionManager setWeiXinAppId(String appId) {
        this.weiXinAppId = appId;
        SharedPreferences clz = getPreferences("discovery");
        if (clz != null) {
            SharedPreferences.Editor edit = clz.edit();
            edit.putString("weiXinAppId", appId).apply();
        }
        return this;
    }

    /**
     * Caches a stored value into the field, so once it is non-empty later calls skip the
     * preference read.
     */
    public String getWeiXinAppId() {
        SharedPreferences clz = getPreferences("discovery");
        if (clz != null && TextUtils.isEmpty(weiXinAppId)) {
            weiXinAppId = clz.getString("weiXinAppId", null);
        }
        return weiXinAppId;
    }

    /**
     * Only init() assigns this, from manifest metadata; it is null before init or when the key is
     * absent.
     */
    public String getMapApiKey() {
        return mapApiKey;
    }

    public SessionManager setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
        SharedPreferences clz = getPreferences("discovery");
        if (clz != null) {
            SharedPreferences.Editor edit = clz.edit();
            edit.putBoolean("enableLog", enableLog).apply();
        }
        return this;
    }

    /**
     * A null field means never set in this process, so the stored flag, default false, is used.
     */
    public boolean isEnableLog() {
        SharedPreferences clz = getPreferences("discovery");
        return clz != null && enableLog == null ? clz.getBoolean("enableLog", false) : enableLog;
    }


    /**
     * 是否初始化
     */
    public boolean isInitialized() {
        return initialized;
    }


    /**
     * 声音提醒
     */
    public SessionManager setSound(boolean isSound) {
        // Only the preference is written and no field exists, so isSoundEnabled() reads the file
        // whenever it is outside quiet hours.
        SharedPreferences clz = getPreferences("discovery");
        if (clz != null) {
            SharedPreferences.Editor edit = clz.edit();
            edit.putBoolean("isSound", isSound).apply();
        }
        return this;
    }

    /**
     * true为开启声音提醒，false为关闭声音提醒
     */
    public boolean isSoundEnabled() {
        // Quiet hours: hours 21 to 23 and 0 to 8 return false whatever the setting, e.g. 20:59
        // gives hour 20 and reads the preference, while 08:30 gives hour 8 and returns false.
        int t = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (t >= 21 || t <= 8) {
            return false;
        }
        SharedPreferences clz = getPreferences("discovery");
        if (clz != null) {
            // The stored setting defaults to on when it was never written.
            return clz.getBoolean("isSound", true);
        }
        return true;
    }

    /**
     * 震动提醒，true为开启震动提醒，false为关闭震动提醒
     */
    public SessionManager setVibrate(boolean isVibrate) {
        // Like setSound(), this is stored only in the preferences.
        SharedPreferences clz = getPreferences("discovery");
        if (clz != null) {
            SharedPreferences.Editor edit = clz.edit();
            edit.putBoolean("isVibrate", isVibrate).apply();
        }
        return this;
    }

    /**
     * true为开启震动提醒，false为关闭震动提醒
     */
    public boolean isVibrateEnabled() {
        // Same quiet hours as isSoundEnabled(), so vibration is enabled at most from 09:00 to
        // 20:59.
        int t = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (t >= 21 || t <= 8) {
            return false;
        }
        SharedPreferences clz = getPreferences("discovery");
        if (clz != null) {
            return clz.getBoolean("isVibrate", true);
        }
        return true;
    }

    /**
     * true为自定义通知
     */
    public boolean isCustomNotification() {
        // Reads a stored flag, with false as the default.
        SharedPreferences clz = getPreferences("discovery");
        return clz != null ? clz.getBoolean("CustomNotification", false) : false;
    }

    public SessionManager setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        SharedPreferences clz = getPreferences("discovery");
        if (clz != null) {
            clz.edit().putString("baseUrl", baseUrl).apply();
        }
        return this;
    }

    /**
     * An empty field falls back to the stored URL, or null when nothing is stored.
     */
    public String getBaseUrl() {
        SharedPreferences clz = getPreferences("discovery");
        return clz != null && TextUtils.isEmpty(baseUrl) ? clz.getString("baseUrl", null) : baseUrl;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    /**
     * Only init() calls this, so the three push names stay empty until then.
     */
    private void setPushInfo(String pushTitle, String pushCategory, String pushProvider) {
        this.pushTitle = pushTitle;
        this.pushCategory = pushCategory;
        this.pushProvider = pushProvider;
    }

    public String getPushCategory() {
        return pushCategory;
    }

    public String getPushProvider() {
        return pushProvider;
    }

    public SessionManager setToken(String token) {
        this.token = token;
        SharedPreferences clz = getPreferences("discovery");
        if (clz != null) {
            SharedPreferences.Editor edit = clz.edit();
            edit.putString("token", token).apply();
        }
        return this;
    }

    /**
     * An empty field falls back to the stored token or null; registerDevice() sends this value
     * with its request.
     */
    public String getToken() {
        SharedPreferences clz = getPreferences("discovery");
        return clz != null && TextUtils.isEmpty(token) ? clz.getString("token", null) : token;
    }

    public Set<String> getIdentifiers() {
        return identifiers;
    }

    /**
     * Kept only in memory; init() sets a style resource id here.
     */
    public SessionManager setNotificationIcon(Integer icon) {
        this.notificationIcon = icon;
        return this;
    }

    public Integer getNotificationIcon() {
        return notificationIcon;
    }

    /**
     * Registers the device and then chains into login(); the request runs on an io thread and
     * every result branch below runs on the main thread.
     */
    public void registerDevice(DeviceInfo deviceInfo, final LoginCallback callback) {
        ApiFactory.getService()
                .registerDevice("Android", getToken(), JsonUtil2.toJson(deviceInfo))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Response<ApiResponse<String>>>() {
                    @Override
                    public void accept(Response<ApiResponse<String>> response) throws Exception {
                        // Failure codes are -1 for a missing or non-2xx HTTP response, -2 when the
                        // body is missing or not successful, and -3 for a thrown error.
                        if (response == null) {
                            if (callback != null) {
                                callback.onFailure(-1, "\u8bbe\u5907\u6ce8\u518c\u4fe1\u606f\u4e3a\u7a7a");
                            }
                            return;
                        }
                        if (!response.isSuccessful()) {
                            if (callback != null) {
                                callback.onFailure(-1, response.message());
                            }
                            return;
                        }
                        ApiResponse<String> res = response.body();
                        // The successful body's data is used as the IM user signature for login(),
                        // which reports the final outcome to the same callback.
                        if (res != null && res.isSuccess) {
                            Log.d("", "userSig received");//下一步登录
                            SessionManager.getInstance().login(res.data, callback);
                        } else if (callback != null) {
                            // Without a body, the fixed fallback text is used in place of the
                            // server message.
                            callback.onFailure(-2, res != null ? res.message : "\u8bbe\u5907\u6ce8\u518c\u4fe1\u606f\u4e3a\u7a7a");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onFailure(-3, throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * 播放声音
     */
    public void playSound(String url) {
        // The cache name is the argument prefixed with discovery_, kept in the music directory; a
        // cached file is played directly, and only a missing one is downloaded.
        final String fileName = "discovery_" + url;
        final String filePath = FileUtil.getFilePath(fileName, Environment.DIRECTORY_MUSIC);
        if (FileUtil.exists(filePath)) {
            try {
                FileInputStream fis = new FileInputStream(filePath);
                SoundPlayer.getInstance().play(fis);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

        } else {
            // Download and save run on io threads, and playback switches to the main thread after
            // the save.
            ApiFactory.getService()
                    .downloadFile("sound", url)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .onErrorReturn(new Function<Throwable, ResponseBody>() {
                        @Override
                        public ResponseBody apply(Throwable throwable) throws Exception {
                            Log.d("discovery", throwable.getMessage());
                            return null;
                        }
                    })
                    .map(new Function<ResponseBody, Boolean>() {
                        @Override
                        public Boolean apply(ResponseBody body) throws Exception {
                            // Only a present body is saved, and the Boolean that FileUtil.save
                            // returns decides whether playback happens.
                            if (body != null) {
                                return FileUtil.save(body.byteStream(), fileName, Environment.DIRECTORY_MUSIC);
                            }
                            return false;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean b) throws Exception {
                            if (b) {
                                try {
                                    // Opens the same path computed before the download, so the
                                    // newly saved file is what plays.
                                    FileInputStream fis = new FileInputStream(filePath);
                                    SoundPlayer.getInstance().play(fis);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.d("discovery", String.valueOf(throwable.getMessage()));
                        }
                    });
        }
    }

    /**
     * Walks the conversations by index and returns true at the first non-system one with unread
     * messages; zero conversations gives false.
     */
    public boolean hasUnreadMessages() {
        long conversationCount = TIMManager.getInstance().getConversationCount();
        for (long i = 0; i < conversationCount; i++) {
            TIMConversation conversation = TIMManager.getInstance().getConversationByIndex(i);
            if (conversation.getType() != TIMConversationType.System && conversation.getUnreadMessageNum() != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when it acted: a fromChat intent needs a listener, and any other intent
     * needs both the identify and type extras to open ChatActivity.
     */
    public boolean handleIntent(Intent intent, ChatReturnListener listener) {
        boolean ret = false;
        if (intent != null) {
            // A fromChat intent never opens a chat, even when identify and type extras are also
            // present.
            if (intent.getBooleanExtra("fromChat", false)) {
                if (listener != null) {
                    ret = true;
                    listener.onReturnFromChat();
                }
            } else {
                String identify = intent.getStringExtra("identify");
                TIMConversationType type = (TIMConversationType) intent.getSerializableExtra("type");
                if (type != null && !TextUtils.isEmpty(identify)) {
                    ret = true;
                    ChatActivity.start(getContext(), identify, type);
                }
            }
        }
        return ret;
    }

    /**
     * The host-supplied callbacks below each hold one object, which the next set call replaces.
     */
    private ConnectListener connectListener;

    public void setConnectListener(ConnectListener listener) {
        this.connectListener = listener;
    }

    public ConnectListener getConnectListener() {
        return this.connectListener;
    }

    OpenEnableListener openEnableListener;

    public void setOpenEnableListener(OpenEnableListener listener) {
        this.openEnableListener = listener;
    }

    public OpenEnableListener getOpenEnableListener() {
        return this.openEnableListener;
    }

    /**
     * The chat and model listeners have no setters here; as package-private fields they can only
     * be assigned from within this package.
     */
    ChatListener chatListener;

    public ChatListener getChatListener() {
        return this.chatListener;
    }

    ActionListener actionListener;

    public void setActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    public ActionListener getActionListener() {
        return this.actionListener;
    }

    ModelListener modelListener;

    public ModelListener getModelListener() {
        return this.modelListener;
    }

    ParamProvider paramProvider;

    public void setParamProvider(ParamProvider provider) {
        this.paramProvider = provider;
    }

    public ParamProvider getParamProvider() {
        return this.paramProvider;
    }
}
