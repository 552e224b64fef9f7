/*
 * Runs once at process start: it stores the application context for static access, then starts
 * routing, the receiver book, network monitoring, the chat session, push, and speech using ids and
 * keys read from string resources. The push API base is the server address plus "apppush/".
 * ActivityLifecycleHandler is registered last, after every service it may rely on has been
 * started.
 */
package com.ixvoro.android.laiqu.application;

import android.app.Application;
import android.content.Context;

import com.ixvoro.android.bpush.BPush;
import com.ixvoro.android.bpush.BPushConfig;
import com.ixvoro.android.bpush.network.ApiConfig;
import com.ixvoro.android.discovery.core.SessionManager;
import com.ixvoro.android.laiqu.ActivityLifecycleHandler;
import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.base.net.UrlConfig;
import com.ixvoro.android.laiqu.ui.bluetooth.BluetoothBleTool;
import com.ixvoro.android.laiqu.ui.bluetooth.BluetoothSppTool;
import com.ixvoro.android.netmonitor.NetMonitorContext;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.verify.VerifyConfig;
import com.ixvoro.android.vicuna.Vicuna;
import com.ixvoro.lib.SpeakControl;

/**
 * The app's Application: holds the app context, starts the router, the network monitor, the chat
 * session, push and speech, and registers the screen setup of ActivityLifecycleHandler.
 */
public class BaseApplication extends Application {
    /**
     * Null until onCreate runs; AppConfig, SPConfig, SPConfig2 and DaoManager build their
     * singletons from it, so none of them may be used earlier.
     */
    private static Context context;
    /**
     * The receivers' phone and name book.
     */
    public static Vicuna vicuna;
    /**
     * The printer connections, made on first use by their getInstance.
     */
    public static BluetoothBleTool bluetoothBleTool;
    public static BluetoothSppTool bluetoothSppTool;

    public static Context getContext() {
        return context;
    }

    /**
     * Captcha settings: the app id and the captcha server, under the address of the app's server.
     */
    public static VerifyConfig getVerifyConfig() {
        // Builds a new VerifyConfig on each call, so it holds whatever getCaptchaUrl returns at
        // that moment.
        return new VerifyConfig().setAppKey(UrlConfig.APP_ID).setServerUrl(UrlConfig.getCaptchaUrl());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Router.init(this);
        vicuna = new Vicuna(this);
        NetMonitorContext.init(this);
        SessionManager.getInstance().init(this, R.drawable.ic_launcher, false);
        BPush.getInstance().init(this, new BPushConfig(getString(R.string.bpush_project_id)), false);
        // The push server hangs off the app's server address.
        ApiConfig.setBaseUrl(System.getProperty(UrlConfig.SERVER_URL_PROPERTY, UrlConfig.DEFAULT_SERVER_URL) + "apppush/");
        SpeakControl.getInstance().init(this, getString(R.string.tts_app_id), getString(R.string.tts_app_key),
                getString(R.string.tts_secret_key));
        registerActivityLifecycleCallbacks(new ActivityLifecycleHandler());
    }
}
