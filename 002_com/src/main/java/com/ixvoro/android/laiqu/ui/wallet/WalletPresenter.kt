/*
 * Drives the wallet screen by turning view actions into server calls through apiClient and pushing
 * the results back to the view. Every action except refreshWallet shows a loading dialog first,
 * and each of its callbacks dismisses it before doing anything else. A successful bind or unbind
 * calls loadWalletInfo again so the view shows the new binding state. Binding Alipay takes two
 * steps: the no-argument bindAlipay fetches a string and starts AlipayUtil.auth with the handler,
 * and the handler then passes the returned auth code to bindAlipay(authCode). Unbinding is gated
 * by verifyTransactionPwd, which opens the unbind dialog only after the password check succeeds.
 */
package com.ixvoro.android.laiqu.ui.wallet

import android.app.Activity
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.ixvoro.android.laiqu.api.ApiClient
import com.ixvoro.android.laiqu.base.util.AccountUtil
import com.ixvoro.android.laiqu.base.util.LoadingUtil
import com.ixvoro.android.laiqu.base.util.ToastUtil
import com.ixvoro.android.laiqu.base.net.NetException
import com.ixvoro.android.laiqu.model.request.wallet.BindAlipayReq
import com.ixvoro.android.laiqu.model.request.wallet.BindWechatReq
import com.ixvoro.android.laiqu.model.request.wallet.CheckTransactionPwdReq
import com.ixvoro.android.laiqu.model.request.wallet.UnBindReq
import com.ixvoro.android.laiqu.model.response.alipay.AuthResult
import com.ixvoro.android.laiqu.model.response.wallet.WalletInfoResp
import com.ixvoro.android.laiqu.ui.base.BasePresenter
import com.ixvoro.android.laiqu.util.AlipayUtil

class WalletPresenter(view: WalletContract.WalletView) : BasePresenter<WalletContract.WalletView>(view), WalletContract.WalletActions {

    /**
     * The handler compares msg.what with this value, so only messages carrying it are treated as
     * authorization results and all others are ignored.
     */
    private var authRequestCode = 1
    /**
     * With no Looper argument, Handler() binds to the Looper of the thread that builds the
     * presenter, so handleMessage runs on that thread.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == authRequestCode) {
                // The message payload is read as a string-to-string map and wrapped in AuthResult,
                // whose fields are checked below.
                @Suppress("UNCHECKED_CAST")
                val authResult = AuthResult(msg.obj as Map<String, String>, true)
                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功
                val resultStatus = authResult.resultStatus
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(
                        authResult.resultCode, "200"
                    )
                ) {
                    // A successful authorization leads to the second step, which sends the auth
                    // code to the server.
                    bindAlipay(authResult.authCode)
                } else {
                    // 其他状态值则为授权失败
                    ToastUtil.show("授权失败");
                }
            }
        }
    }

    /**
     * A successful call with a null response still dismisses the dialog but leaves the view
     * unchanged.
     */
    override fun loadWalletInfo() {
        LoadingUtil.show(view.getViewContext(), "正在查询钱包信息...")
        apiClient.getWalletInfo(object : ApiClient.ResultCallback<WalletInfoResp> {
            override fun onSuccess(resp: WalletInfoResp?) {
                LoadingUtil.dismiss()
                if (resp != null) {
                    view.showWalletInfo(resp)
                }
            }

            override fun onError(e: NetException?) {
                LoadingUtil.dismiss()
                ToastUtil.show(e.toString())
            }
        })
    }

    /**
     * This is a silent version of loadWalletInfo: there is no loading dialog, and errors are
     * dropped, so the user sees nothing when it fails.
     */
    override fun refreshWallet() {
        apiClient.getWalletInfo(object : ApiClient.ResultCallback<WalletInfoResp> {
            override fun onSuccess(resp: WalletInfoResp?) {
                if (resp != null) {
                    view.showWalletInfo(resp)
                }
            }

            override fun onError(e: NetException?) {
            }
        })
    }

    override fun loginWechat(weixinCode: String) {
        LoadingUtil.show(view.getViewContext(), "正在绑定微信...")
        val bindWechatReq = BindWechatReq()
        // The WeChat code is sent together with the wallet user id held by the AccountUtil
        // singleton.
        bindWechatReq.walletUserId = AccountUtil.getInstance().walletUserId
        bindWechatReq.weixinCode = weixinCode
        apiClient.bindWechat(bindWechatReq, object : ApiClient.ResultCallback<Any> {
            override fun onSuccess(obj: Any?) {
                LoadingUtil.dismiss()
                ToastUtil.show("绑定成功")
                // The reload opens its own loading dialog, which is why the bind dialog is
                // dismissed first.
                loadWalletInfo()
            }

            override fun onError(e: NetException?) {
                LoadingUtil.dismiss()
                ToastUtil.show(e.toString())
            }
        })
    }

    /**
     * This is called from the handler rather than by the view, and authCode is passed on unchecked
     * even when it is null.
     */
    fun bindAlipay(authCode: String?) {
        LoadingUtil.show(view.getViewContext(), "正在绑定支付宝...")
        val bindAlipayReq = BindAlipayReq()
        bindAlipayReq.authCode = authCode
        bindAlipayReq.walletUserId = AccountUtil.getInstance().walletUserId
        apiClient.bindAlipay(bindAlipayReq, object : ApiClient.ResultCallback<Any> {
            override fun onSuccess(obj: Any?) {
                LoadingUtil.dismiss()
                ToastUtil.show("绑定成功")
                loadWalletInfo()
            }

            override fun onError(e: NetException?) {
                LoadingUtil.dismiss()
                ToastUtil.show(e.toString())
            }
        })
    }

    override fun unbindAccount(req: UnBindReq) {
        // The dialog text is built from the request's platformname, so one method serves every
        // platform.
        LoadingUtil.show(view.getViewContext(), "正在解绑" + req.platformname + "...")
        apiClient.unbindAccount(req, object : ApiClient.ResultCallback<Any> {
            override fun onSuccess(obj: Any?) {
                LoadingUtil.dismiss()
                ToastUtil.show("解绑成功")
                loadWalletInfo()
            }

            override fun onError(e: NetException?) {
                LoadingUtil.dismiss()
                ToastUtil.show(e.toString())
            }
        })
    }

    /**
     * The string returned by getWalletNotice is passed straight to AlipayUtil.auth, and the result
     * comes back later through the handler.
     */
    override fun bindAlipay() {
        LoadingUtil.show(view.getViewContext(), "正在绑定支付宝...")
        apiClient.getWalletNotice(object : ApiClient.ResultCallback<String> {
            override fun onSuccess(s: String?) {
                LoadingUtil.dismiss()
                AlipayUtil.auth(
                    view.getViewContext() as Activity, s, handler
                )
            }

            override fun onError(e: NetException?) {
                LoadingUtil.dismiss()
                ToastUtil.show(e.toString())
            }
        })
    }

    /**
     * Only the password goes to the server, while platformname and code are handed unchanged to
     * showUnbindDialog on success.
     */
    override fun verifyTransactionPwd(platformname: String, code: String?, password: String?) {
        LoadingUtil.show(view.getViewContext(), "正在验证交易密码...")
        apiClient.checkTransactionPwd(CheckTransactionPwdReq(password), object : ApiClient.ResultCallback<Any> {
            override fun onSuccess(o: Any?) {
                LoadingUtil.dismiss()
                view.showUnbindDialog(platformname, code, password)
            }

            override fun onError(e: NetException?) {
                LoadingUtil.dismiss()
                // A null exception or an empty errorMessage both produce the generic
                // wrong-password toast, and otherwise the exception's text is shown.
                if (TextUtils.isEmpty(e?.errorMessage)) {
                    ToastUtil.show("密码错误")
                } else {
                    ToastUtil.show(e.toString())
                }
            }
        })
    }

}
