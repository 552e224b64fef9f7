/*
 * Collects the site's state through chained setters, and onCreateDialog turns it into a
 * non-cancelable AlertDialog. The message is built line by line from the site code and whichever
 * optional parts are present. status picks the title and decides whether a countdown line is
 * added. Each button calls one Listener method, so the listener must be set before showing, and
 * admin and changeable decide which extra buttons exist.
 */
package com.ixvoro.android.laiqu.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Tells that the service site is locked and why. Status 1 and 4 are locks, 2 a lock that lifts after
 * lockedDays days, 0 a lock under review. An admin may edit the site's information, a user of
 * several sites may change to another one, and cancel leaves the login.
 */
public class SiteLockedDialog extends DialogFragment {

    public interface Listener {
        void onCancel();

        void onChangeSite();

        void onEditSite();
    }

    private boolean admin;
    private String lockedReason;
    private String address;
    private boolean changeable;
    /**
     * Stays 0 when never set, which selects the review title.
     */
    private int status;
    private int lockedDays;
    private String siteCode;
    private Listener listener;

    public static SiteLockedDialog newInstance() {
        return new SiteLockedDialog();
    }

    public SiteLockedDialog setAdmin(boolean admin) {
        this.admin = admin;
        return this;
    }

    public SiteLockedDialog setLockedReason(String lockedReason) {
        this.lockedReason = lockedReason;
        return this;
    }

    public SiteLockedDialog setAddress(String address) {
        this.address = address;
        return this;
    }

    public SiteLockedDialog setChangeable(boolean changeable) {
        this.changeable = changeable;
        return this;
    }

    public SiteLockedDialog setStatus(int status) {
        this.status = status;
        return this;
    }

    public SiteLockedDialog setLockedDays(int lockedDays) {
        this.lockedDays = lockedDays;
        return this;
    }

    public SiteLockedDialog setSiteCode(String siteCode) {
        this.siteCode = siteCode;
        return this;
    }

    public SiteLockedDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void showDialog(FragmentManager manager) {
        show(manager, "SiteLockedDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With back and outside taps disabled, the user leaves this dialog only through one of its
        // buttons.
        setCancelable(false);
        // siteCode is appended as is, so a null code shows as the text "null".
        StringBuilder message = new StringBuilder("服务点编号：").append(siteCode);
        // A null or empty reason or address is skipped without leaving a blank line.
        if (!TextUtils.isEmpty(lockedReason)) {
            message.append("\n").append(lockedReason);
        }
        if (!TextUtils.isEmpty(address)) {
            message.append("\n地址：").append(address);
        }
        // Every status other than 0 gets the locked title, and only 2 adds the day count. For
        // example, lockedDays 3 gives a line starting with 3.
        if (status == 2) {
            message.append("\n").append(lockedDays).append("天后解除锁定");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(status == 0 ? "服务点审核中" : "服务点已锁定")
                .setMessage(message)
                .setNegativeButton("取消", (dialog, which) -> listener.onCancel());
        // Cancel is always present; the positive and neutral buttons are added only when admin or
        // changeable is true.
        if (admin) {
            builder.setPositiveButton("修改服务点信息", (dialog, which) -> listener.onEditSite());
        }
        if (changeable) {
            builder.setNeutralButton("切换服务点", (dialog, which) -> listener.onChangeSite());
        }
        return builder.create();
    }
}
