/*
 * Shows short toasts with the application context, posting to a main-thread Handler when called
 * from another thread.
 */
package com.ixvoro.android.laiqu.base.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixvoro.android.laiqu.application.BaseApplication;

/**
 * Short toasts from any thread; an empty message shows nothing.
 */
public class ToastUtil {
    /**
     * Bound to the main looper, so posted toasts run on the UI thread whichever thread loads the
     * class.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void show(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // On the main thread the toast is shown at once rather than queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            HANDLER.post(() -> Toast.makeText(BaseApplication.getContext(), message, Toast.LENGTH_SHORT).show());
        }
    }
}
