/*
 * loadSaveData wraps the month string in a request, shows a "数据获取中..." loading indicator, and
 * calls apiClient.saveAppointment. On success it hides the indicator and passes the response to
 * showSaveData.
 */
package com.ixvoro.android.laiqu.ui.my.savefee

import com.ixvoro.android.laiqu.api.ApiClient
import com.ixvoro.android.laiqu.base.util.LoadingUtil
import com.ixvoro.android.laiqu.base.util.ToastUtil
import com.ixvoro.android.laiqu.base.net.NetException
import com.ixvoro.android.laiqu.model.request.AppointmentSaveReqModel
import com.ixvoro.android.laiqu.model.response.AppointmentSaveResModel
import com.ixvoro.android.laiqu.ui.base.BasePresenter

class AppointmentSavePresenterImpl : BasePresenter<AppointmentSaveContract.AppointmentSaveView>, AppointmentSaveContract.AppointmentSavePresenter {
    constructor(view: AppointmentSaveContract.AppointmentSaveView) : super(view) {}

    fun loadSaveData(month: String) {
        val requestModel = AppointmentSaveReqModel(month)
        LoadingUtil.show(getView().getViewContext(), "数据获取中...")
        apiClient.saveAppointment(requestModel, object : ApiClient.ResultCallback<AppointmentSaveResModel> {
            override fun onSuccess(data: AppointmentSaveResModel) {
                LoadingUtil.dismiss()
                getView().showSaveData(data)
            }

            // On an error, the loading indicator is hidden first. The server's error message is
            // then shown as a toast, and showLoadFailed lets the view undo any month step and stop
            // the load indicators.
            override fun onError(ex: NetException) {
                LoadingUtil.dismiss()
                ToastUtil.show(ex.errorMessage)
                getView().showLoadFailed()
            }
        })
    }
}
