/*
 * Declares the presenter and view pair for the real-name status check. The presenter fetches a
 * status model and folds it, together with a caller-supplied type, into one display code. The view
 * receives the fetched model.
 */
package com.ixvoro.android.laiqu.ui.base.certificate

import com.ixvoro.android.laiqu.model.response.certificate.CertificateStatusResModel
import com.ixvoro.android.laiqu.ui.base.status.StatusContract.IStatusPresenter
import com.ixvoro.android.laiqu.ui.base.status.StatusContract.IStatusView

/**
 * 寄件实名认证架构类
 */
interface CertificateStatusContract {

    interface StatusPresenter : IStatusPresenter {
        /**
         * 同步状态
         */
        fun syncStatus(showLoading: Boolean, type: Int)

        /**
         * 获取认证类型
         */
        fun getStatusType(model: CertificateStatusResModel?, type: Int): Int
    }

    interface StatusView : IStatusView {
        /**
         * 状态同步结果，失败时为null
         */
        fun onStatusSuccess(model: CertificateStatusResModel?)
    }
}
