/*
 * Checks a server for a newer app release and downloads its package, through one shared instance
 * from getInstance. The setters for base URL, model id and listener must run before check().
 * check() stores the found release in updateInfo, and download(), isDownloaded() and getApkUri()
 * all work from that stored release. Both jobs run on their own thread and report through post(),
 * which moves each event to the main thread and drops it if the listener was replaced or cleared
 * in the meantime. The checking and downloading flags stop a second check or download from
 * starting while one is running.
 */
package com.ixvoro.android.laiqu.ui.my.update;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.ixvoro.android.laiqu.base.AppConfig;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Shows the version notice on a screen; it holds that screen's dialog until release. It also asks
 * an update server ("checkAppUpdate.do" under the base URL, with the app's model id and version
 * code) for a newer release and downloads its package (its address may be relative to the base URL), telling the listener on the main thread.
 */
public class UpdateChecker {
    private static UpdateChecker instance;

    private AlertDialog dialog;

    /** What an update check and download report. */
    public interface Listener {
        void onCheckStart();

        void onCheckSuccess(boolean isUpdate);

        void onCheckFail(String error, Throwable throwable);

        void onDownloadStart();

        void onDownloadProgress(long percent);

        void onDownloadSuccess();

        void onDownloadFail(String error, Throwable throwable);
    }

    private final OkHttpClient http = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String baseUrl;
    private String modelId;
    private Listener listener;
    private UpdateInfo updateInfo;
    private volatile boolean checking;
    private volatile boolean downloading;

    public static synchronized UpdateChecker getInstance() {
        if (instance == null) {
            instance = new UpdateChecker();
        }
        return instance;
    }

    public void showUpdate(Activity activity) {
        release();
        dialog = new AlertDialog.Builder(activity)
                .setTitle("版本更新")
                .setMessage(String.format("当前版本 %s-%s", "v6.7.6", Integer.valueOf(293)))
                .setPositiveButton("关闭", null)
                .show();
    }

    /**
     * Closes the dialog and lets go of the screen it belongs to.
     */
    public void release() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public UpdateChecker setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        return this;
    }

    public UpdateChecker setModelId(String modelId) {
        this.modelId = modelId;
        return this;
    }

    public UpdateChecker setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /** The release the last check found, or null. */
    public UpdateInfo getUpdateInfo() {
        return updateInfo;
    }

    public boolean isChecking() {
        return checking;
    }

    public boolean isDownloading() {
        return downloading;
    }

    /** The user closed the prompt: the listener hears no more. */
    public void cancel() {
        // The running check or download keeps going, but post() drops its later events because the
        // stored listener no longer matches the one the job captured.
        listener = null;
    }

    /** Asks the server whether a newer release than this app's version is out. */
    public void check() {
        // Without a base URL nothing is sent and no callback fires at all.
        if (checking || baseUrl == null) {
            return;
        }
        checking = true;
        // Captured once, so every event of this check goes to the listener that was set when it
        // started.
        final Listener target = listener;
        post(target, l -> l.onCheckStart());
        new Thread(() -> {
            try {
                Context context = AppConfig.getContext();
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                JSONObject body = new JSONObject();
                body.put("modelId", modelId);
                body.put("versionCode", packageInfo.versionCode);
                Request request = new Request.Builder().url(baseUrl + "checkAppUpdate.do")
                        .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()))
                        .build();
                JSONObject reply;
                try (Response response = http.newCall(request).execute()) {
                    reply = new JSONObject(response.body().string());
                }
                // A reply without "success": true counts as a failure, with the server's errorMsg
                // as the exception message.
                if (!reply.optBoolean("success")) {
                    throw new IllegalStateException(reply.optString("errorMsg"));
                }
                boolean isUpdate = reply.optBoolean("update");
                UpdateInfo info = null;
                if (isUpdate) {
                    info = new UpdateInfo();
                    info.showDialog = reply.optBoolean("showDialog");
                    info.versionName = reply.optString("versionName");
                    info.versionCode = reply.optInt("versionCode");
                    info.downloadUrl = HttpUrl.get(baseUrl).resolve(reply.optString("downloadUrl")).toString();
                    info.description = reply.optString("description");
                }
                // Set before the callback, and set to null when there is no update, so a listener
                // that reads getUpdateInfo in onCheckSuccess sees this check's result.
                updateInfo = info;
                // Cleared before posting, so the listener may start another check from its
                // callback.
                checking = false;
                post(target, l -> l.onCheckSuccess(isUpdate));
            } catch (Exception e) {
                checking = false;
                post(target, l -> l.onCheckFail("检查更新失败", e));
            }
        }).start();
    }

    /** Downloads the found release's package into the app's files. */
    public void download() {
        // Copied, so this download keeps its release even if a new check replaces updateInfo
        // meanwhile.
        final UpdateInfo info = updateInfo;
        if (downloading || info == null) {
            return;
        }
        downloading = true;
        final Listener target = listener;
        post(target, l -> l.onDownloadStart());
        new Thread(() -> {
            File file = apkFile(info);
            // Bytes go to a ".part" file first and only the rename publishes the package, so
            // isDownloaded never sees a half-written file.
            File part = new File(file.getPath() + ".part");
            try (Response response = http.newCall(new Request.Builder().url(info.downloadUrl).build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new IllegalStateException("HTTP " + response.code());
                }
                long total = response.body().contentLength();
                long done = 0;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        // An unknown length arrives as -1, and then no progress is reported at
                        // all. Otherwise progress is posted after every buffer: 4096 of 8192 bytes
                        // gives 50.
                        if (total > 0) {
                            final long percent = done * 100 / total;
                            post(target, l -> l.onDownloadProgress(percent));
                        }
                    }
                }
                if (!part.renameTo(file)) {
                    throw new IllegalStateException("无法保存安装包");
                }
                downloading = false;
                post(target, l -> l.onDownloadSuccess());
            } catch (Exception e) {
                part.delete();
                downloading = false;
                post(target, l -> l.onDownloadFail("下载失败", e));
            }
        }).start();
    }

    /** The found release's package is downloaded already. */
    public boolean isDownloaded() {
        return updateInfo != null && apkFile(updateInfo).exists();
    }

    /** The downloaded package, as the installer may open it. */
    public Uri getApkUri() {
        Context context = AppConfig.getContext();
        // Needs a found release (updateInfo not null) and a FileProvider registered under the
        // package name plus ".fileprovider" that covers the files directory.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile(updateInfo));
    }

    private static File apkFile(UpdateInfo info) {
        return new File(AppConfig.getContext().getFilesDir(), "update_" + info.versionCode + ".apk");
    }

    private interface Call {
        void on(Listener listener);
    }

    private void post(Listener target, Call call) {
        if (target != null) {
            main.post(() -> {
                // Compares by identity on the main thread. If setListener or cancel changed the
                // listener after the job started, the event is dropped.
                if (listener == target) {
                    call.on(target);
                }
            });
        }
    }
}
