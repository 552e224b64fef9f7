/*
 * Pairs a view and a presenter for the account screen: the view extends the certificate status
 * view with sync progress, wallet navigation and error display, and the presenter adds wallet
 * lookup and status refresh.
 */
package com.ixvoro.android.laiqu.ui.my;

import com.ixvoro.android.laiqu.model.response.wallet.WalletInfoResp;
import com.ixvoro.android.laiqu.ui.base.certificate.CertificateStatusContract;

public interface MyContract {
    interface View2 extends CertificateStatusContract.StatusView{
        void showProgress(String tip, int percent);

        void showNoWalletPermission();

        void openWallet();

        void changePassword();

        void showWalletInfo(WalletInfoResp walletInfo);

        void showError(int code, String message);
    }

    interface Presenter  extends CertificateStatusContract.StatusPresenter{
        void queryWalletInfo();

        void refreshStatus();
    }
}
