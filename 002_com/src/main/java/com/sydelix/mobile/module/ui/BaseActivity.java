/*
 * Base class for the module's screens. doNetwork sends a request through the application's client
 * with the caller's callback and handler. The permission helpers explain a refused permission and
 * lead to this app's settings page, and confirm wraps a yes/no dialog around a click listener.
 * application is set only by init, so subclasses must call init before reading that field.
 */
package com.sydelix.mobile.module.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.sydelix.logistics.mobile.protocol.ApiCallBack;
import com.sydelix.logistics.mobile.protocol.request.BestRequest;
import com.sydelix.logistics.mobile.protocol.response.BestResponse;
import com.sydelix.mobile.module.app.ModuleApplication;

import android.content.pm.PackageManager;

/**
 * Base of the module's screens: server calls, permission-denied and confirm dialogs.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Evaluated per instance with getClass, so it holds the simple name of the concrete subclass,
     * not BaseActivity.
     */
    protected final String TAG = getClass().getSimpleName();

    protected ModuleApplication application;

    /** 初始化应用、Api */
    protected void init() {
        application = ModuleApplication.getInstance(this);
    }

    public <T extends BestResponse> void doNetwork(BestRequest<T> request, ApiCallBack<T> callBack, Handler handler) {
        // The client is looked up anew on each call rather than cached.
        ModuleApplication.getInstance(this).getClient().send(request, callBack, handler);
    }

    /** Explains a missing permission when it is not granted; see deniedPermissionWithoutPermission. */
    protected void deniedPermission(String permission, String message, boolean finish) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            deniedPermissionWithoutPermission(message, finish);
        }
    }

    /**
     * Tells the user a permission was refused and offers the app's settings; when finish is true
     * the screen closes on either answer.
     */
    protected void deniedPermissionWithoutPermission(String message, final boolean finish) {
        // The dialog is not cancelable, so back or an outside tap can't dismiss it. When finish is
        // true, the user always leaves the screen through one of the two buttons.
        new AlertDialog.Builder(this)
                .setTitle("权限申请")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system's details page for this package. The screen finishes
                        // right after starting that page, not after the user returns.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                        if (finish) {
                            finish();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (finish) {
                            finish();
                        }
                    }
                })
                .show();
    }

    /** Asks to confirm; the listener runs on 确定. */
    protected void confirm(String message, final View.OnClickListener listener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // The window's decor view is passed as the clicked view because the
                            // dialog button is not a View.
                            listener.onClick(getWindow().getDecorView());
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** Version of this client and of the system, as "app version/Android release". */
    protected String getClientAndSysVersion() {
        String clientVersion;
        try {
            clientVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup leaves the app part empty, so the result then starts with "/".
            clientVersion = "";
        }
        return clientVersion + "/" + Build.VERSION.RELEASE;
    }
}
