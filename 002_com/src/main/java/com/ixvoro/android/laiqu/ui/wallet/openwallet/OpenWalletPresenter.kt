/*
 * Opens the wallet through two chained requests. getSetWalletStatus returns a walletUserId, which
 * is saved to AccountUtil. fetchWalletToken then saves the wallet token and sends the view to
 * password setup. Each request shows its own loading dialog and dismisses it in both callbacks.
 */
package com.ixvoro.android.laiqu.ui.wallet.openwallet

import com.ixvoro.android.laiqu.api.ApiClient
import com.ixvoro.android.laiqu.base.util.AccountUtil
import com.ixvoro.android.laiqu.base.util.LoadingUtil
import com.ixvoro.android.laiqu.base.util.ToastUtil
import com.ixvoro.android.laiqu.base.net.NetException
import com.ixvoro.android.laiqu.model.response.wallet.SetWalletStatusResp
import com.ixvoro.android.laiqu.model.response.wallet.WalletTokenResp
import com.ixvoro.android.laiqu.ui.base.BasePresenter

class OpenWalletPresenter(view: OpenWalletContract.View2) :
    BasePresenter<OpenWalletContract.View2>(view), OpenWalletContract.Presenter {

    override fun openWallet() {
        LoadingUtil.show(getView().getViewContext(), "正在开通钱包...")
        apiClient.getSetWalletStatus(object :
            ApiClient.ResultCallback<SetWalletStatusResp> {
            override fun onSuccess(resp: SetWalletStatusResp?) {
                LoadingUtil.dismiss()
                // A null response or a null walletUserId ends the flow silently, with no token
                // fetch, no navigation and no toast.
                if (resp != null && resp.walletUserId != null) {
                    // 记录 walletUserId
                    AccountUtil.getInstance().setWalletUserId(resp.walletUserId)
                    fetchWalletToken()
                }
            }

            override fun onError(ex: NetException) {
                LoadingUtil.dismiss()
                // Error code 2003 goes to the device-verification dialog; every other code is
                // shown as a toast.
                if (ex.code == 2003) {
                    // 安全设备错误，需要手机号验证
                    view.showSecureDeviceDialog(ex.toString())
                } else {
                    ToastUtil.show(ex.toString())
                }
            }
        })
    }

    /**
     * 获取钱包 Token
     */
    fun fetchWalletToken() {
        LoadingUtil.show(getView().getViewContext(), "正在获取数据...")
        apiClient.requestWalletToken(object : ApiClient.ResultCallback<WalletTokenResp> {
            override fun onSuccess(resp: WalletTokenResp?) {
                LoadingUtil.dismiss()
                // Only a non-null response stores the token and navigates; a null one leaves the
                // user on the confirm screen.
                if (resp != null) {
                    AccountUtil.getInstance().setWalletToken(resp.token)
                    view.navigateToSetPwd()
                }
            }

            override fun onError(e: NetException?) {
                LoadingUtil.dismiss()
                ToastUtil.show(e.toString())
            }
        })
    }
}
