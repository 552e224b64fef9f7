package com.ixvoro.android.laiqu.ui.my.update;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows the version notice on a screen; it holds that screen's dialog until release.
 */
public class UpdateChecker {
    private static UpdateChecker instance;

    private AlertDialog dialog;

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
}
