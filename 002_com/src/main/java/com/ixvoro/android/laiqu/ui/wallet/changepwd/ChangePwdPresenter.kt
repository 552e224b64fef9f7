/*
 * Sends the password request through apiClient and shows a loading indicator while the call runs.
 * Both callbacks dismiss the indicator before they notify the view. Success calls
 * onPasswordChanged, and failure calls showError with the exception's code and string form.
 */
package com.ixvoro.android.laiqu.ui.wallet.changepwd

import com.ixvoro.android.laiqu.api.ApiClient
import com.ixvoro.android.laiqu.base.net.NetException
import com.ixvoro.android.laiqu.base.util.LoadingUtil
import com.ixvoro.android.laiqu.model.request.wallet.SetTransactionPwdReq
import com.ixvoro.android.laiqu.ui.base.BasePresenter

class ChangePwdPresenter(view: ChangePwdContract.View2) : BasePresenter<ChangePwdContract.View2>(view), ChangePwdContract.Presenter {
    override fun changePassword(req: SetTransactionPwdReq) {
        LoadingUtil.show(view.viewContext, "正在设置交易密码...")
        apiClient.setTransactionPwd(req, object : ApiClient.ResultCallback<Any> {
            override fun onSuccess(result: Any) {
                LoadingUtil.dismiss()
                view.onPasswordChanged()

            }

            override fun onError(ex: NetException) {
                LoadingUtil.dismiss()
                // ex.toString() becomes the message, which the activity shows as a toast unless
                // the code is 2003.
                view.showError(ex.code, ex.toString())
            }
        })
    }

}
