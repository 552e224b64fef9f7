/*
 * Shows a non-cancelable update prompt built from an UpdateInfo and runs the download and install
 * through the shared UpdateChecker singleton. Tapping the update button registers
 * appUpdateListener and starts a check, unless a check or download is already running. The
 * listener callbacks then rewrite the button text with progress and call installApp once the
 * package is ready. The isDownloaded flag, set by the listener, lets a later tap go straight to
 * installing. installApp either opens the system installer for the APK URI or, on Android O and
 * later without install permission, opens the unknown-sources settings screen instead.
 */
package com.sydelix.mobile.module.customviews;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixvoro.android.laiqu.ui.my.update.UpdateChecker;
import com.ixvoro.android.laiqu.ui.my.update.UpdateInfo;
import com.sydelix.mobile.module.R;

import java.util.List;

import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;

public class AppUpdateDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept for package-manager queries and for starting the installer or settings activity.
     */
    private Context context;
    private TextView updateTv;
    private UpdateInfo appInfo;
    /**
     * Only onDownloadSuccess sets this and onDownloadFail clears it; while it is true, a tap on
     * the update button calls installApp without a new check.
     */
    private boolean isDownloaded = false;

    /**
     * Handed to UpdateChecker from onClick; the callbacks write to updateTv, so they rely on
     * onCreate having run first.
     */
    private UpdateChecker.Listener appUpdateListener = new UpdateChecker.Listener() {
        @Override
        public void onCheckStart() {

        }

        // A false hasNewApp leaves the dialog unchanged. Otherwise, if the package is downloaded
        // already it goes straight to the install path; if not, the button shows 1% as the
        // download starts.
        @Override
        public void onCheckSuccess(boolean hasNewApp) {
            if (hasNewApp) {
                if (UpdateChecker.getInstance().isDownloaded()) {
                    onDownloadSuccess();
                } else {
                    UpdateChecker.getInstance().download();
                    onDownloadProgress(1);
                }
            }
        }

        @Override
        public void onCheckFail(String message, Throwable throwable) {
        }

        @Override
        public void onDownloadStart() {
            updateTv.setText("正在下载 0%");
        }

        @Override
        public void onDownloadProgress(long progress) {
            // The value is shown as given with a percent sign after it, so 37 ends in "37%".
            updateTv.setText("正在下载 " + progress + "%");
        }

        @Override
        public void onDownloadSuccess() {
            // Marking the package ready and restoring the button label lets a later tap retry the
            // install if this attempt is left unfinished.
            isDownloaded = true;
            updateTv.setText("立即升级");
            installApp();
        }

        @Override
        public void onDownloadFail(String message, Throwable throwable) {
            // Resetting the flag and the label means the next tap starts a fresh check.
            isDownloaded = false;
            updateTv.setText("立即升级");
        }
    };

    /**
     * appInfo must be non-null, since onCreate reads its versionName and description.
     */
    public AppUpdateDialog(Context context, UpdateInfo appInfo) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.appInfo = appInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_app_update);
        // Back presses and outside taps do not close the dialog; within this class only the close
        // icon and installApp call dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.app_update_version_tv)).setText(appInfo.versionName + " 版本更新");
        ((TextView) findViewById(R.id.app_update_description_tv)).setText(appInfo.description);
        findViewById(R.id.app_update_close_iv).setOnClickListener(this);
        updateTv = findViewById(R.id.app_update_btn);
        updateTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.app_update_close_iv) {
            UpdateChecker.getInstance().cancel();
            dismiss();
        } else if (id == R.id.app_update_btn) {
            // A ready package is installed at once; otherwise a new check starts only while the
            // checker is idle, so repeated taps during a check or download do nothing.
            if (isDownloaded) {
                installApp();
            } else if (!UpdateChecker.getInstance().isDownloading() && !UpdateChecker.getInstance().isChecking()) {
                // 开始下载新安装包
                UpdateChecker.getInstance().setListener(appUpdateListener).check();
            }
        }
    }

    /**
     * Builds an ACTION_VIEW intent for the checker's APK URI. On N and later it grants the
     * receiver read access to the URI. On O and later it also checks canRequestPackageInstalls,
     * and without that permission it opens settings and returns without dismissing, so the user
     * can tap again after granting it. Below N it adds NEW_TASK instead.
     */
    private void installApp() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uriFile = UpdateChecker.getInstance().getApkUri();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean hasInstallPermission = context.getPackageManager().canRequestPackageInstalls();
                if (!hasInstallPermission) {
                    startInstallPermissionSettingActivity();
                    return;
                }
            }
        } else {
            intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setDataAndType(uriFile, "application/vnd.android.package-archive");
        // The installer starts only if some activity resolves the intent, but the dialog is
        // dismissed either way.
        List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, 0);
        if (resInfoList.size() > 0) {
            context.startActivity(intent);
        }
        dismiss();
    }

    /**
     * Opens the system screen where the user can allow this app to install packages; NEW_TASK lets
     * it start from a Context that is not an Activity.
     */
    private void startInstallPermissionSettingActivity() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
