package com.sydelix.mobile.module.utils;

import android.app.Activity;
import android.util.Log;

import com.ixvoro.android.appupdate.a;
import com.ixvoro.android.appupdate.b;
import com.ixvoro.android.appupdate.c;
import com.sydelix.logistics.mobile.protocol.util.JsonUtil;
import com.sydelix.mobile.module.app.NetConfig;

/**
 * Lazily created process-wide instance; volatile plus the second null check under the lock mean
 * racing threads all end up with the same single instance.
 */
public class BSAppUpdate {
    static volatile BSAppUpdate instance;

    public static BSAppUpdate getDefault() {
        if (instance == null) {
            synchronized (BSAppUpdate.class) {
                if (null == instance) {
                    instance = new BSAppUpdate();
                }
            }
        }
        return instance;
    }

    public interface OnUpdateListener {
        void onSuccess(a info);
    }

    /**
     * Starts an update check and calls listener.onSuccess only when an update is reported,
     * b.a().c() returns info and that info's a flag is true. Check failures and download events
     * are ignored.
     */
    public void checkUpdate(Activity activity, OnUpdateListener listener) {

        // No check is started for a missing or finishing activity, or when b.a().g() or b.a().h()
        // is true.
        if (activity == null || activity.isFinishing() || b.a().g() || b.a().h()) {
            return;
        }

        b.a().a(NetConfig.getUpdateBaseUrl()).b(AppUtil.getModelId(activity)).a(
                new c() {
                    @Override
                    public void onCheckStart() {

                    }

                    @Override
                    public void onCheckSuccess(boolean isUpdate) {
                        if (isUpdate) {
                            a updateInfo = b.a().c();
                            if (updateInfo != null) {
                                Log.i("APP_UPDATE", "onCheckSuccess: " + JsonUtil.toJson(updateInfo));
                                if (updateInfo.a) {
                                    // listener is not null-checked, so callers must pass a
                                    // non-null listener.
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
        ).e();
    }

}
