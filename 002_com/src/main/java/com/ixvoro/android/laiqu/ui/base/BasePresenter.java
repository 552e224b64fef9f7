/*
 * Keeps its view, owns one ApiClient for its requests and offers a two-step password flow.
 * encryptPassword fetches the server's public key, encrypts with it and hands the result to
 * onPasswordEncrypted. By default onPasswordEncrypted forwards the result to performLogin, which
 * subclasses override to send their request. start and stop do nothing here.
 */
package com.ixvoro.android.laiqu.ui.base;

import com.ixvoro.android.crypto.RsaUtils;
import com.ixvoro.android.laiqu.api.ApiClient;
import com.ixvoro.android.laiqu.base.log.AppLog;
import com.ixvoro.android.laiqu.base.net.NetException;
import com.ixvoro.android.laiqu.base.util.LoadingUtil;
import com.ixvoro.android.laiqu.base.util.ToastUtil;
import com.ixvoro.android.laiqu.model.response.PublickeyResModel;

/**
 * Presenter of one view. Its requests go through apiClient and are cancelled in onDestroy.
 */
public class BasePresenter<V> implements BasePresenter2 {
    private V view;
    /**
     * Each presenter creates its own client, so disposeAll in onDestroy touches only this
     * presenter's client.
     */
    protected ApiClient apiClient = new ApiClient();

    public BasePresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    /**
     * Encrypts the password with the server's current public key and passes the result to
     * onPasswordEncrypted.
     */
    protected void encryptPassword(final String password) {
        apiClient.getPublicKey(new ApiClient.ResultCallback<PublickeyResModel>() {
            @Override
            public void onSuccess(PublickeyResModel resModel) {
                String encrypted;
                try {
                    // Line breaks are removed from the encrypted text so it is sent as one
                    // unbroken string.
                    encrypted = RsaUtils.encrypt(password, resModel.publicKey)
                            .replace("\r", "").replace("\n", "");
                } catch (Exception e) {
                    // Both failure paths dismiss the loading dialog, so the caller is expected to
                    // have shown it first. Neither path calls onPasswordEncrypted, so the flow
                    // stops there.
                    AppLog.error("BasePresenter", e.getMessage());
                    LoadingUtil.dismiss();
                    ToastUtil.show(e.toString());
                    return;
                }
                onPasswordEncrypted(encrypted);
            }

            @Override
            public void onError(NetException e) {
                LoadingUtil.dismiss();
                ToastUtil.show(e.toString());
            }
        });
    }

    /**
     * By default the encrypted password goes to performLogin; overriding this routes it elsewhere.
     */
    protected void onPasswordEncrypted(String password) {
        performLogin(password);
    }

    /**
     * Sends the request that needs the encrypted password.
     */
    protected void performLogin(String password) {
    }

    /**
     * An empty hook; nothing in this class calls it.
     */
    protected void onLoginSecondary(String pinCode, String pinToken) {
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void onDestroy() {
        apiClient.disposeAll();
    }
}
