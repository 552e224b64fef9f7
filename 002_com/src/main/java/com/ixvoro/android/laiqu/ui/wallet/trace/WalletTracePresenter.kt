/*
 * Loads the wallet trace list through the shared apiClient and hands a non-null result to the
 * view, turning failures into toasts.
 */
package com.ixvoro.android.laiqu.ui.wallet.trace

import com.ixvoro.android.laiqu.api.ApiClient.ResultCallback
import com.ixvoro.android.laiqu.base.util.LoadingUtil
import com.ixvoro.android.laiqu.base.util.ToastUtil
import com.ixvoro.android.laiqu.base.net.NetException
import com.ixvoro.android.laiqu.model.request.WalletTraceListReqModel
import com.ixvoro.android.laiqu.model.response.WalletTraceListResModel
import com.ixvoro.android.laiqu.ui.base.BasePresenter

class WalletTracePresenter(view: WalletTraceContract.View2) : BasePresenter<WalletTraceContract.View2>(view),
    WalletTraceContract.Presenter {

    fun loadTrace(walletTraceListReqModel: WalletTraceListReqModel) {
        apiClient.queryTraceList(
            walletTraceListReqModel,
            object : ResultCallback<WalletTraceListResModel?> {
                override fun onSuccess(walletTraceListResModel: WalletTraceListResModel?) {
                    // Both callbacks dismiss the shared loading indicator first, though this
                    // method never shows it itself.
                    LoadingUtil.dismiss()
                    // A null body from a successful call is reported with a generic toast instead
                    // of reaching the view.
                    if (walletTraceListResModel != null) {
                        view.showTrace(walletTraceListResModel)
                    } else {
                        ToastUtil.show("获取数据失败")
                    }
                }

                override fun onError(ex: NetException?) {
                    LoadingUtil.dismiss()
                    // ex may be null; the safe call then passes null to ToastUtil.show.
                    ToastUtil.show(ex?.toString())
                }
            })
    }
}
