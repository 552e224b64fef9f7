/*
 * Builds and shows a new three-item AlertDialog from the activity on every show call. A tap goes
 * to the matching ShareListener method.
 */
package com.ixvoro.android.laiqu.widget;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/**
 * Lets the user pick where to share: a WeChat chat, the WeChat timeline, or copying the link.
 */
public class ShareDialog {

    public interface ShareListener {
        void shareToSession();

        void shareToTimeline();

        void copyLink();
    }

    private final Activity activity;
    /**
     * May be null, in which case a tap only closes the list.
     */
    private ShareListener listener;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(new String[]{"微信好友", "朋友圈", "复制链接"}, (dialog, which) -> {
                    if (listener == null) {
                        return;
                    }
                    // which is the row index: 0 is the first item, 1 the second, and any other
                    // value goes to copyLink.
                    if (which == 0) {
                        listener.shareToSession();
                    } else if (which == 1) {
                        listener.shareToTimeline();
                    } else {
                        listener.copyLink();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
