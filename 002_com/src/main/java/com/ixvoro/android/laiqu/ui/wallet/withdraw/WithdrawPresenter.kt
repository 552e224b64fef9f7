/*
 * Drives the three withdrawal requests through apiClient, each wrapped in a loading dialog that is
 * shown before the call and dismissed first in both callbacks. Results go back through the view
 * contract, while a disabled wallet and a completed withdrawal are also broadcast on RxBus as app
 * events. Error handling differs per call: rate and withdrawal errors only toast, whereas order
 * creation branches on the server error code.
 */
package com.ixvoro.android.laiqu.ui.wallet.withdraw

import android.text.TextUtils
import com.ixvoro.android.laiqu.api.ApiClient.ResultCallback
import com.ixvoro.android.laiqu.base.util.LoadingUtil
import com.ixvoro.android.laiqu.base.util.RxBus
import com.ixvoro.android.laiqu.base.util.ToastUtil
import com.ixvoro.android.laiqu.base.net.NetException
import com.ixvoro.android.laiqu.event.AppEvents
import com.ixvoro.android.laiqu.model.request.wallet.CreateWithdrawOrderReq
import com.ixvoro.android.laiqu.model.request.wallet.WithdrawReq
import com.ixvoro.android.laiqu.model.response.wallet.WalletCreateResp
import com.ixvoro.android.laiqu.model.response.wallet.WalletWithdrawRateResp
import com.ixvoro.android.laiqu.ui.base.BasePresenter

class WithdrawPresenter(view: WithdrawContract.View2) : BasePresenter<WithdrawContract.View2>(view),
    WithdrawContract.Presenter {

    override fun loadWithdrawRate() {
        LoadingUtil.show(view.viewContext, "正在获取数据...")
        apiClient.getWithdrawRate(object : ResultCallback<WalletWithdrawRateResp> {
            override fun onSuccess(data: WalletWithdrawRateResp) {
                LoadingUtil.dismiss()
                view.showRate(data)
            }

            override fun onError(ex: NetException?) {
                LoadingUtil.dismiss()
                // ex is nullable, and Kotlin's toString on a null receiver yields the text null
                // instead of throwing.
                ToastUtil.show(ex.toString())
            }
        })
    }

    override fun createOrder(req: CreateWithdrawOrderReq) {
        LoadingUtil.show(view.viewContext, "正在创建钱包订单...")
        apiClient.createWithdrawOrder(
            req,
            object : ResultCallback<WalletCreateResp?> {
                override fun onSuccess(walletCreateResp: WalletCreateResp?) {
                    LoadingUtil.dismiss()
                    // An order number that is null or empty is treated as a failure, so
                    // orderNumber is non-null when the !! below runs.
                    if (walletCreateResp != null && !TextUtils.isEmpty(walletCreateResp.orderNumber)) {
                        view.showOrderNumber(walletCreateResp.orderNumber!!)
                    } else {
                        ToastUtil.show("提现异常")
                    }
                }

                // Unlike the other callbacks this one takes a non-null NetException, so ex.code is
                // read directly.
                override fun onError(ex: NetException) {
                    LoadingUtil.dismiss()
                    when (ex.code) {
                        // Disabled wallet: toast, broadcast WalletDisabledEvent to other
                        // subscribers, then let this view react.
                        2015 -> {
                            ToastUtil.show("钱包被禁用")
                            RxBus.getInstance().post(AppEvents.WalletDisabledEvent())
                            view.onWalletDisabled()
                        }
                        // Code 2003 is shown inline by the view rather than toasted.
                        2003 -> {
                            view.showErrorMessage(ex.toString())
                        }
                        else -> ToastUtil.show(ex.toString())
                    }
                }
            })
    }

    override fun withdraw(withdrawReq: WithdrawReq) {
        LoadingUtil.show(view.viewContext, "正在提现...")
        apiClient.withdraw(withdrawReq, object : ResultCallback<Any?> {
            override fun onSuccess(data: Any?) {
                LoadingUtil.dismiss()
                // The view is notified before WalletPaidEvent is posted; the response body is
                // ignored.
                view.onWithdrawSuccess()
                RxBus.getInstance().post(AppEvents.WalletPaidEvent())
            }

            override fun onError(exception: NetException?) {
                LoadingUtil.dismiss()
                ToastUtil.show(exception.toString())
            }
        })
    }
}
