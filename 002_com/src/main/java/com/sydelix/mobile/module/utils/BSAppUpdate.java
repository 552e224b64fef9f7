/*
 * Runs an app update check through the shared UpdateChecker and passes qualifying results to a
 * caller-supplied listener. getDefault lazily creates one shared instance using double-checked
 * locking on a volatile field. checkUpdate first sets the checker's base URL and model id from
 * NetConfig and AppUtil. It then installs a callback and calls check(). The result arrives later
 * in onCheckSuccess, which reads the update details back from the checker.
 */
package com.sydelix.mobile.module.utils;

import android.app.Activity;
import android.util.Log;

import com.ixvoro.android.laiqu.ui.my.update.UpdateChecker;
import com.ixvoro.android.laiqu.ui.my.update.UpdateInfo;
import com.sydelix.logistics.mobile.protocol.util.JsonUtil;
import com.sydelix.mobile.module.app.NetConfig;

public class BSAppUpdate {
    /**
     * Volatile so that a thread reading a non-null value also sees a fully constructed object.
     */
    static volatile BSAppUpdate instance;

    public static BSAppUpdate getDefault() {
        if (instance == null) {
            synchronized (BSAppUpdate.class) {
                // The second null check, made under the lock, stops two threads that both passed
                // the first check from each creating an instance.
                if (null == instance) {
                    instance = new BSAppUpdate();
                }
            }
        }
        return instance;
    }

    public interface OnUpdateListener {
        void onSuccess(UpdateInfo info);
    }

    /**
     * Starts an update check and calls listener.onSuccess only when an update is reported,
     * UpdateChecker.getUpdateInfo() returns info and that info asks for the prompt. Check failures and download events
     * are ignored.
     */
    public void checkUpdate(Activity activity, OnUpdateListener listener) {

        // No check is started for a missing or finishing activity, or when a check or a download
        // is running.
        if (activity == null || activity.isFinishing() || UpdateChecker.getInstance().isChecking() || UpdateChecker.getInstance().isDownloading()) {
            return;
        }

        // The setters run before check(), so this check uses the base URL and model id set here.
        UpdateChecker.getInstance().setBaseUrl(NetConfig.getUpdateBaseUrl()).setModelId(AppUtil.getModelId(activity)).setListener(
                new UpdateChecker.Listener() {
                    @Override
                    public void onCheckStart() {

                    }

                    @Override
                    public void onCheckSuccess(boolean isUpdate) {
                        if (isUpdate) {
                            // The update details are read from the checker, not passed in the
                            // callback.
                            UpdateInfo updateInfo = UpdateChecker.getInstance().getUpdateInfo();
                            if (updateInfo != null) {
                                // Logged before the showDialog test, so the info appears in the
                                // log even when no prompt follows.
                                Log.i("APP_UPDATE", "onCheckSuccess: " + JsonUtil.toJson(updateInfo));
                                if (updateInfo.showDialog) {
                                    listener.onSuccess(updateInfo);
                                }
                            }

                        }
                    }

                    @Override
                    public void onCheckFail(String error, Throwable throwable) {

                    }

                    @Override
                    public void onDownloadStart() {

                    }

                    @Override
                    public void onDownloadProgress(long percent) {

                    }

                    @Override
                    public void onDownloadSuccess() {

                    }

                    @Override
                    public void onDownloadFail(String error, Throwable throwable) {

                    }
                }
        ).check();
    }

}
