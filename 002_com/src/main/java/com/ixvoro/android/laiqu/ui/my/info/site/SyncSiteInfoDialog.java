/*
 * Used by chaining the setters and then calling showDialog. The request starts in onStart, so
 * setSite and both listeners must be set before the dialog shows. While the request runs, the
 * dialog only shows a message that cannot be cancelled. onDestroy disposes what apiClient started.
 */
package com.ixvoro.android.laiqu.ui.my.info.site;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ixvoro.android.laiqu.api.ApiClient;
import com.ixvoro.android.laiqu.base.config.SPConfig2;
import com.ixvoro.android.laiqu.base.model.SiteInfo;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.util.JsonUtils;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.model.request.ServiceSiteInfoResModel;
import com.ixvoro.android.laiqu.model.request.SiteLoginReqModel;

/**
 * Fetches the information of the site the user switches to. On success the site becomes the one
 * the next site login uses (the saved site login choice) and the success listener gets its codes;
 * on failure the error listener gets the error.
 */
public class SyncSiteInfoDialog extends DialogFragment {

    public interface OnSuccessListener {
        void onSuccess(String serviceProvideCode, String serviceSiteCode);
    }

    public interface OnErrorListener {
        void onError(NetException error);
    }

    /**
     * Owned by this dialog alone, so disposing it in onDestroy touches only this dialog's request.
     */
    private final ApiClient apiClient = new ApiClient();
    private String serviceProvideCode;
    private String serviceSiteCode;
    private OnSuccessListener onSuccessListener;
    private OnErrorListener onErrorListener;

    public SyncSiteInfoDialog setSite(String serviceProvideCode, String serviceSiteCode) {
        this.serviceProvideCode = serviceProvideCode;
        this.serviceSiteCode = serviceSiteCode;
        return this;
    }

    public SyncSiteInfoDialog setOnSuccessListener(OnSuccessListener listener) {
        this.onSuccessListener = listener;
        return this;
    }

    public SyncSiteInfoDialog setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
        return this;
    }

    public void showDialog(FragmentManager manager) {
        show(manager, "SyncSiteInfoDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Not cancellable. The success path dismisses it, while on error it stays open and closing
        // it is left to the error listener.
        setCancelable(false);
        return new AlertDialog.Builder(requireContext())
                .setMessage("正在同步服务点信息...")
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the dialog becomes visible again, for example after returning
        // from the background, and each run sends the request again.
        apiClient.getServiceSiteInfo(new ServiceSiteInfoResModel(serviceProvideCode, serviceSiteCode),
                new ApiClient.ResultCallback<SiteInfo>() {
                    @Override
                    public void onSuccess(SiteInfo siteInfo) {
                        // Saved before dismiss and the listener, so the listener already sees the
                        // new site login choice.
                        SPConfig2.getInstance().saveSiteLoginJson(
                                JsonUtils.toJson(new SiteLoginReqModel(serviceProvideCode, serviceSiteCode)));
                        dismiss();
                        onSuccessListener.onSuccess(serviceProvideCode, serviceSiteCode);
                    }

                    @Override
                    public void onError(NetException e) {
                        // The error is shown as a toast as well as passed to the listener.
                        ToastUtil.show(e.toString());
                        onErrorListener.onError(e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes apiClient's pending work once the fragment is destroyed.
        apiClient.disposeAll();
    }
}
