/*
 * Links the SMS screen to its presenter: sendSmsCode reports back through onCodeSent, and
 * verifySms reports back through navigateToChangePwd.
 */
package com.ixvoro.android.laiqu.ui.wallet.sendsms

import com.ixvoro.android.laiqu.model.request.wallet.CheckSmsReq
import com.ixvoro.android.laiqu.ui.base.IBasePresenter
import com.ixvoro.android.laiqu.ui.base.BaseView

/**
 * 发送短信验证码模块
 */
interface SendSmsContract {

    interface View : BaseView {
        fun onCodeSent()
        fun navigateToChangePwd(sms: String)
    }

    interface Presenter : IBasePresenter {
        fun sendSmsCode()
        fun verifySms(req: CheckSmsReq)
    }
}
