/*
 * Pairs a view that receives a whole loaded wallet trace list with a presenter that adds nothing
 * to BasePresenter2.
 */
package com.ixvoro.android.laiqu.ui.wallet.trace

import com.ixvoro.android.laiqu.model.response.WalletTraceListResModel
import com.ixvoro.android.laiqu.ui.base.BasePresenter2
import com.ixvoro.android.laiqu.ui.base.BaseView

interface WalletTraceContract {
    interface View2 : BaseView {
        fun showTrace(walletTraceListResModel: WalletTraceListResModel)
    }

    interface Presenter : BasePresenter2
}
