/*
 * Defines the wallet page's view–presenter pair. WalletActions lists the requests the view sends:
 * load, refresh, password check, bind, unbind and WeChat login. WalletView lists the callbacks for
 * rendering wallet data and confirming an unbind.
 */
package com.ixvoro.android.laiqu.ui.wallet

import com.ixvoro.android.laiqu.model.request.wallet.UnBindReq
import com.ixvoro.android.laiqu.model.response.wallet.WalletInfoResp
import com.ixvoro.android.laiqu.ui.base.BasePresenter2
import com.ixvoro.android.laiqu.ui.base.BaseView

interface WalletContract {

    // 钱包主页-契约接口
    interface WalletActions : BasePresenter2 {
        fun loadWalletInfo()
        fun verifyTransactionPwd(plat: String, account: String?, pwd: String?)
        fun unbindAccount(unBindReq: UnBindReq)
        fun bindAlipay()
        fun loginWechat(authCode: String)
        fun refreshWallet()
    }

    // 钱包主页-展示接口
    interface WalletView : BaseView {
        fun showWalletInfo(info: WalletInfoResp)
        fun showUnbindDialog(plat: String, account: String?, pwd: String?)
    }
}
