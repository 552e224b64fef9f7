/*
 * Keeps the app share image as a bitmap decoded once per presenter and serves the About page's
 * save and share actions. Saving writes that bitmap through AlipayUtil. Sharing opens a
 * ShareDialog whose three choices either send a ShareModel pointing at the app store page or copy
 * that same link. The bitmap is recycled in onDestroy.
 */
package com.ixvoro.android.laiqu.ui.my.about;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.ixvoro.android.discovery.util.ToastHelper;
import com.ixvoro.android.laiqu.R;
import com.ixvoro.android.laiqu.base.net.UrlConfig;
import com.ixvoro.android.laiqu.model.view.ShareModel;
import com.ixvoro.android.laiqu.ui.base.BasePresenter;
import com.ixvoro.android.laiqu.util.AlipayUtil;
import com.ixvoro.android.laiqu.util.ShareUtil;
import com.ixvoro.android.laiqu.widget.ShareDialog;

public class AboutPresenter extends BasePresenter<AboutContract.AboutViewContract> implements AboutContract.AboutPresenterContract {
    /**
     * Field initializers run after the super(view) call, so getView() is used only after the base
     * constructor has run.
     */
    private Bitmap shareBitmap = BitmapFactory.decodeResource(getView().getViewContext().getResources(), R.drawable.img_app_share);

    public AboutPresenter(AboutContract.AboutViewContract view) {
        super(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the bitmap can no longer be drawn or saved, so onSaveImageClick must not run
        // after onDestroy.
        shareBitmap.recycle();
    }

    @Override
    public void onSaveImageClick(View view) {
        AlipayUtil.saveImage("IMG_APP_SHARE", shareBitmap);
    }

    @Override
    public void onShare() {
        // The casts here and below require the view's context to be an Activity; AboutActivity
        // returns itself.
        ShareDialog dialog = new ShareDialog((Activity) getView().getViewContext());
        ShareModel shareModel = new ShareModel();
        shareModel.setTitle(getView().getViewContext().getResources().getString(R.string.share_title));
        shareModel.setDes(getView().getViewContext().getResources().getString(R.string.share_desc));
        shareModel.setWebUrl(UrlConfig.getWebUrl(getView().getViewContext().getResources().getString(R.string.app_store_url)));
        dialog.setListener(new ShareDialog.ShareListener() {
            @Override
            public void shareToSession() {
                // The second argument picks the target: 1 for the session choice here, and 0 for
                // the timeline below.
                ShareUtil.share((Activity) getView().getViewContext(), 1, shareModel);
            }

            @Override
            public void shareToTimeline() {
                ShareUtil.share((Activity) getView().getViewContext(), 0, shareModel);
            }

            @Override
            public void copyLink() {
                ClipboardManager clipboard = (ClipboardManager) getView().getViewContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the same URL that was set as the share model's web URL.
                ClipData clipData = ClipData.newPlainText("copytext", UrlConfig.getWebUrl(getView().getViewContext().getResources().getString(R.string.app_store_url)));
                clipboard.setPrimaryClip(clipData);
                ToastHelper.show(getView().getViewContext(), "成功复制到剪贴板");
            }
        });
        dialog.show();
    }

}
