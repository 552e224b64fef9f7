/*
 * Sends the popup's accept request through the inherited apiClient while a loading indicator is
 * shown. Both outcomes dismiss the indicator before doing anything else. Success passes the
 * response's totalSave string to the view. Failure shows the exception's string form as a toast
 * and leaves the view untouched.
 */
package com.ixvoro.android.laiqu.ui.home.popup

import com.ixvoro.android.laiqu.api.ApiClient
import com.ixvoro.android.laiqu.base.util.LoadingUtil
import com.ixvoro.android.laiqu.base.util.ToastUtil
import com.ixvoro.android.laiqu.base.net.NetException
import com.ixvoro.android.laiqu.model.response.NotifyReturnSmsResModel
import com.ixvoro.android.laiqu.ui.base.BasePresenter

class AppointmentSavePresenter(view: AppointmentSaveContract.AppointmentSaveContractView) : BasePresenter<AppointmentSaveContract.AppointmentSaveContractView>(view), AppointmentSaveContract.AppointmentSavePresenterContract {

    private val TAG = "AppointmentSaveViewPresenter"

    fun notifyReturnSms() {
        // The indicator is tied to the view's context, which AppointmentSaveView supplies through
        // getViewContext.
        LoadingUtil.show(view.viewContext, "正在收下...")
        apiClient.getNotifyReturnSms(object : ApiClient.ResultCallback<NotifyReturnSmsResModel> {
            override fun onSuccess(data: NotifyReturnSmsResModel) {
                LoadingUtil.dismiss()
                view.showTotalSave(data.totalSave)

            }

            override fun onError(e: NetException?) {
                LoadingUtil.dismiss()
                ToastUtil.show(e.toString())
            }
        })

    }
}
