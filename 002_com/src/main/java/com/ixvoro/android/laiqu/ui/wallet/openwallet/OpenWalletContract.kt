/*
 * Links the open-wallet presenter to its view: openWallet runs the request, and the view then
 * shows device verification or moves to password setup.
 */
package com.ixvoro.android.laiqu.ui.wallet.openwallet

import com.ixvoro.android.laiqu.ui.base.BasePresenter2
import com.ixvoro.android.laiqu.ui.base.BaseView

interface OpenWalletContract {
    interface View2 : BaseView {

        /**
         * 显示安全设备验证
         */
        fun showSecureDeviceDialog(msg: String)

        /**
         * 开通钱包成功，跳转设置密码界面
         */
        fun navigateToSetPwd()
    }

    interface Presenter : BasePresenter2 {
        /**
         * 开通钱包
         */
        fun openWallet()
    }
}
