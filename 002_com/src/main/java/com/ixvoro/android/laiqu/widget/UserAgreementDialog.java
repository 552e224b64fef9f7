/*
 * Shows the agreement text from a string resource in a dialog that only its two buttons can close.
 * Agreeing stores acceptance in SPConfig2 before telling the listener; disagreeing stores nothing.
 */
package com.ixvoro.android.laiqu.widget;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.base.config.SPConfig2;

/**
 * Asks the user to accept the service agreement and privacy policy; acceptance is stored, so the
 * dialog is asked only until the user agrees.
 */
public class UserAgreementDialog {

    public interface AgreementListener {
        void onDisagree();

        void onAgree();
    }

    private final Context context;
    private AgreementListener listener;

    public UserAgreementDialog(Context context) {
        this.context = context;
    }

    public UserAgreementDialog setListener(AgreementListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle("用户协议与隐私政策")
                .setMessage(R.string.user_privacy_text)
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    // Stored before onAgree runs, so anything the listener starts already reads
                    // acceptance as set.
                    SPConfig2.getInstance().setAgreementAccepted(true);
                    if (listener != null) {
                        listener.onAgree();
                    }
                })
                .setNegativeButton("不同意", (dialog, which) -> {
                    // The listener is optional; without one, either button just closes the dialog.
                    if (listener != null) {
                        listener.onDisagree();
                    }
                })
                .show();
    }
}
