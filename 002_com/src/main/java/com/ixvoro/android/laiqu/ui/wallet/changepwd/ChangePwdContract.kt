/*
 * Two-way contract: the activity calls Presenter.changePassword, and the presenter reports back
 * through View2.onPasswordChanged or showError.
 */
package com.ixvoro.android.laiqu.ui.wallet.changepwd

import com.ixvoro.android.laiqu.model.request.wallet.SetTransactionPwdReq
import com.ixvoro.android.laiqu.ui.base.BasePresenter2
import com.ixvoro.android.laiqu.ui.base.BaseView

interface ChangePwdContract {

    interface Presenter : BasePresenter2 {
        fun changePassword(req: SetTransactionPwdReq)
    }

    interface View2 : BaseView {
        fun onPasswordChanged()
        fun showError(code: Int, msg: String)
    }
}
