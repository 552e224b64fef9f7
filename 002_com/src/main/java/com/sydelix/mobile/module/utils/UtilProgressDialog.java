/*
 * Keeps at most one dialog in a static field: starting always stops the previous one first, and
 * stopping dismisses and forgets it, so a stop without a matching start does nothing.
 */
package com.sydelix.mobile.module.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one progress dialog of the module: started before a request, stopped by its callback.
 */
public class UtilProgressDialog {

    private static ProgressDialog progressDialog;

    public static void startProgressDialog(Context context, String message) {
        stopProgressDialog();
        progressDialog = new ProgressDialog(context);
        // A null or empty message shows "加载中..."; the dialog cannot be cancelled with back, so
        // only stopProgressDialog removes it.
        progressDialog.setMessage(message == null || message.length() == 0 ? "加载中..." : message);
        progressDialog.setCancelable(false);
        try {
            progressDialog.show();
        } catch (RuntimeException e) {
            // If showing throws, the field is cleared so a later stop has nothing to dismiss.
            progressDialog = null;
        }
    }

    public static void stopProgressDialog() {
        if (progressDialog != null) {
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (RuntimeException ignored) {
                // the window is already gone with its activity
            }
            progressDialog = null;
        }
    }
}
