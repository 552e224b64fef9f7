/*
 * Sends the bind request. bindAccount stores the username and code, shows a loading dialog and
 * passes the plain password to the base class's encryptPassword. performLogin then sends the
 * stored values with the encrypted password through apiClient.bindWechat and reports back to the
 * view.
 */
package com.ixvoro.android.laiqu.ui.login.bind

import com.ixvoro.android.laiqu.api.ApiClient
import com.ixvoro.android.laiqu.base.util.LoadingUtil
import com.ixvoro.android.laiqu.base.util.ToastUtil
import com.ixvoro.android.laiqu.base.net.NetException
import com.ixvoro.android.laiqu.model.request.wechat.WechatBindReqModel
import com.ixvoro.android.laiqu.ui.base.BasePresenter

class BindAccountPresenter(view:BindContract.View2): BasePresenter<BindContract.View2>(view), BindContract.Presenter {

    /**
     * Set in bindAccount and read in performLogin, so bindAccount has to run before it.
     */
    private lateinit var code: String
    private lateinit var userName :String

    override fun bindAccount(userName: String, password: String, code: String) {
        this.userName = userName
        this.code = code
        LoadingUtil.show(view.viewContext, "正在绑定账号")
        encryptPassword(password)
    }

    override fun onUnimplemented(userName: String?, code: String?) {
        TODO("not implemented")
    }

    override fun onPasswordEncrypted(password: String?) {
        super.onPasswordEncrypted(password)
        LoadingUtil.dismiss()
    }

    override fun performLogin(encryptedPwd: String) {
        var model = WechatBindReqModel()
        with(model) {
            this.userName = this@BindAccountPresenter.userName
            this.password = encryptedPwd
            this.code = this@BindAccountPresenter.code
        }
        // The response body is ignored; both callbacks hide the loading dialog, and an error is
        // shown as its toString, which is "null" for a null error.
        apiClient.bindWechat(model, object : ApiClient.ResultCallback<Any?> {
            override fun onSuccess(t: Any?) {
                LoadingUtil.dismiss()
                view.onBindSuccess()
            }

            override fun onError(error: NetException?) {
                LoadingUtil.dismiss()
                ToastUtil.show(error.toString())
            }

        })
    }


}
