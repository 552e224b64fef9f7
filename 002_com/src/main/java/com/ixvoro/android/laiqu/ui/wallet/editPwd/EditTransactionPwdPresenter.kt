/*
 * Checks a transaction password with the server and steers the view by the result, keeping a
 * loading dialog up while the request runs.
 */
package com.ixvoro.android.laiqu.ui.wallet.editPwd

import android.text.TextUtils
import com.ixvoro.android.laiqu.api.ApiClient
import com.ixvoro.android.laiqu.base.util.LoadingUtil
import com.ixvoro.android.laiqu.base.util.ToastUtil
import com.ixvoro.android.laiqu.base.net.NetException
import com.ixvoro.android.laiqu.model.request.wallet.CheckTransactionPwdReq
import com.ixvoro.android.laiqu.ui.base.BasePresenter

class EditTransactionPwdPresenter(view: EditTransactionPwdContract.View2) :
    BasePresenter<EditTransactionPwdContract.View2>(view), EditTransactionPwdContract.Presenter {

    override fun verifyPwd(pwd: String) {
        LoadingUtil.show(getView().getViewContext(), "正在验证交易密码...")
        apiClient.checkTransactionPwd(
            CheckTransactionPwdReq(pwd),
            object : ApiClient.ResultCallback<Any> {
                // Any success counts and the response body is ignored; the password that was sent,
                // not anything returned, is handed to the view.
                override fun onSuccess(resp: Any?) {
                    LoadingUtil.dismiss()
                    getView().navigateToChangePwd(
                        pwd
                    )
                }

                override fun onError(e: NetException?) {
                    LoadingUtil.dismiss()
                    // A null exception, or one whose errorMessage is null or empty, gets the fixed
                    // wrong-password toast; otherwise the exception's toString is shown.
                    if (TextUtils.isEmpty(e?.errorMessage)) {
                        ToastUtil.show("密码错误")
                    } else {
                        ToastUtil.show(e.toString())
                    }
                }
            }
        )
    }
}
