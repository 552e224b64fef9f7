/*
 * Pairs the verify-password presenter with its view: verifyPwd checks a password, and
 * navigateToChangePwd gets that same password once it passes.
 */
package com.ixvoro.android.laiqu.ui.wallet.editPwd

import com.ixvoro.android.laiqu.ui.base.BasePresenter2
import com.ixvoro.android.laiqu.ui.base.BaseView

interface EditTransactionPwdContract {
    interface View2 : BaseView {
        /**
         * 跳转修改密码页面
         */
        fun navigateToChangePwd(oldPwd: String)
    }

    interface Presenter : BasePresenter2 {
        fun verifyPwd(oldPwd: String)
    }
}
