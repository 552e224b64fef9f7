/*
 * Defines the withdrawal screen contract: fetching the rate answers with showRate, creating an
 * order with showOrderNumber, showErrorMessage or onWalletDisabled, and withdrawing with
 * onWithdrawSuccess.
 */
package com.ixvoro.android.laiqu.ui.wallet.withdraw

import com.ixvoro.android.laiqu.model.request.wallet.CreateWithdrawOrderReq
import com.ixvoro.android.laiqu.model.request.wallet.WithdrawReq
import com.ixvoro.android.laiqu.model.response.wallet.WalletWithdrawRateResp
import com.ixvoro.android.laiqu.ui.base.BasePresenter2
import com.ixvoro.android.laiqu.ui.base.BaseView

interface WithdrawContract {
    interface View2 : BaseView {
        fun showRate(data: WalletWithdrawRateResp)
        fun showOrderNumber(orderNumber: String)
        /**
         * The presenter uses this for order-creation error code 2003, so that message appears in
         * the view instead of a toast.
         */
        fun showErrorMessage(message: String)
        fun onWithdrawSuccess()
        fun onWalletDisabled()
    }

    interface Presenter : BasePresenter2 {
        fun loadWithdrawRate()
        fun createOrder(req: CreateWithdrawOrderReq)
        fun withdraw(withdrawReq: WithdrawReq)
    }
}
