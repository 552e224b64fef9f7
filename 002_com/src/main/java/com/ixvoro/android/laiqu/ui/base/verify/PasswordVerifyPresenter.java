/*
 * A base presenter for actions guarded by the account password. It overrides the base class's
 * onPasswordEncrypted hook so the encrypted text goes on to verifyPassword, which subclasses fill
 * in along with showMessage and showError.
 */
package com.ixvoro.android.laiqu.ui.base.verify;

import com.ixvoro.android.laiqu.ui.base.BasePresenter;

/**
 * Presenter of an action that needs the account password: checkPassword encrypts it and passes
 * the result to verifyPassword.
 */
public class PasswordVerifyPresenter<V> extends BasePresenter<V> {

    public PasswordVerifyPresenter(V view) {
        super(view);
    }

    protected void checkPassword(String password) {
        encryptPassword(password);
    }

    @Override
    protected void onPasswordEncrypted(String password) {
        verifyPassword(password);
    }

    /**
     * This does nothing here, so a subclass must override it for a password check to have any
     * effect.
     */
    protected void verifyPassword(String psw) {
    }

    protected void showMessage(String msg, String dialogType) {
    }

    protected void showError(String msg) {
    }
}
