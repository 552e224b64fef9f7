/*
 * Shows a short toast using the application context, either at once on the main thread or by
 * posting to a main-looper Handler from any other thread. A null context shows nothing.
 */
package com.ixvoro.android.discovery.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows a short toast from any thread.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void show(final Context context, final String message) {
        if (context == null) {
            return;
        }
        // Comparing loopers tells whether the caller is already on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
