/*
 * Makes the two network calls of the SMS screen, each shown with a loading dialog that is
 * dismissed on both success and error. On success control returns to the view, and on error a
 * toast appears instead.
 */
package com.ixvoro.android.laiqu.ui.wallet.sendsms

import android.text.TextUtils
import com.ixvoro.android.laiqu.api.ApiClient
import com.ixvoro.android.laiqu.base.util.LoadingUtil
import com.ixvoro.android.laiqu.base.util.ToastUtil
import com.ixvoro.android.laiqu.base.net.NetException
import com.ixvoro.android.laiqu.model.request.wallet.CheckSmsReq
import com.ixvoro.android.laiqu.ui.base.BasePresenter

/**
 * 发送短信验证码模块 Presenter
 */
class SendSmsPresenter(view: SendSmsContract.View) : BasePresenter<SendSmsContract.View>(view),
    SendSmsContract.Presenter {

    override fun sendSmsCode() {
        LoadingUtil.show(view.viewContext, "正在获取验证码...")
        // The result payload is ignored, and only a successful reply triggers onCodeSent.
        apiClient.sendSms(object : ApiClient.ResultCallback<Any> {
            override fun onSuccess(result: Any?) {
                LoadingUtil.dismiss()
                view.onCodeSent()
            }

            override fun onError(error: NetException?) {
                LoadingUtil.dismiss()
                ToastUtil.show("$error")
            }
        })
    }

    override fun verifySms(req: CheckSmsReq) {
        LoadingUtil.show(view.viewContext, "正在校验验证码...")
        apiClient.checkSms(req, object : ApiClient.ResultCallback<Any> {
            override fun onSuccess(result: Any?) {
                LoadingUtil.dismiss()
                // The code is taken from the request, not the response, and the activity only
                // builds a request from non-empty input.
                view.navigateToChangePwd(req.code!!)
            }

            override fun onError(error: NetException?) {
                LoadingUtil.dismiss()
                // A null error or a blank message falls back to the fixed wrong-code text, while
                // any other error is shown as its string form.
                if (TextUtils.isEmpty(error?.errorMessage)) {
                    ToastUtil.show("验证码错误")
                } else {
                    ToastUtil.show("$error")
                }
            }
        })
    }
}
