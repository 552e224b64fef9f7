/*
 * Runs each user action as one asynchronous call through apiClient, which comes from
 * BasePresenter. A loading indicator is shown from the call until its callback runs. On success,
 * the fetched model, or for writes the submitted request, goes to the matching view method. On
 * error, the exception's message is shown as a toast. Both callbacks dismiss the indicator, so
 * each show is paired with a dismiss once the client calls back.
 */
package com.ixvoro.android.laiqu.ui.my.setting.inboundtips

import com.ixvoro.android.laiqu.api.ApiClient
import com.ixvoro.android.laiqu.base.util.LoadingUtil
import com.ixvoro.android.laiqu.base.util.ToastUtil
import com.ixvoro.android.laiqu.base.net.NetException
import com.ixvoro.android.laiqu.model.request.StorageReminderInfoReqModel
import com.ixvoro.android.laiqu.model.request.YTOSiteInfoReqModel
import com.ixvoro.android.laiqu.model.response.StorageReminderSettingResModel
import com.ixvoro.android.laiqu.ui.base.BasePresenter

class InboundTipsPresenterImpl(view: InboundTipsContract.InboundTipsView) : BasePresenter<InboundTipsContract.InboundTipsView>(view),
        InboundTipsContract.InboundTipsPresenter {

    override fun loadReminderSetting() {
        LoadingUtil.show(view.viewContext, "数据获取中...")
        apiClient.getStorageReminderSetting(object : ApiClient.ResultCallback<StorageReminderSettingResModel> {
            override fun onSuccess(data: StorageReminderSettingResModel) {
                // The view is updated before the indicator is dismissed, so an exception thrown
                // from showReminderSetting would leave the indicator showing.
                view.showReminderSetting(data)
                LoadingUtil.dismiss()
            }

            override fun onError(e: NetException?) {
                ToastUtil.show(e?.errorMessage)
                LoadingUtil.dismiss()
            }

        })
    }

    override fun updateReminderStatus(reminderSetting: StorageReminderInfoReqModel, status: Int) {
        LoadingUtil.show(view.viewContext, "状态变更中...")
        apiClient.saveStorageReminderInfo(reminderSetting, object : ApiClient.ResultCallback<Any> {
            override fun onSuccess(result: Any?) {
                // Only the first entry is reported, so the request must hold at least one entry or
                // this throws IndexOutOfBoundsException. The server result is not read.
                val expressCode = reminderSetting.StorageReminderInfos[0].ExpressCode
                val storageStatus = reminderSetting.StorageReminderInfos[0].Status
                view.showExpressStatus(expressCode, storageStatus, status)
                LoadingUtil.dismiss()
            }

            override fun onError(e: NetException?) {
                ToastUtil.show(e?.errorMessage)
                LoadingUtil.dismiss()
            }

        })
    }

    override fun updateSiteInfo(siteInfoReqModel: YTOSiteInfoReqModel) {
        LoadingUtil.show(view.viewContext, "信息修改中...")
        apiClient.submitYtoSiteInfo(siteInfoReqModel, object : ApiClient.ResultCallback<Any> {
            override fun onSuccess(result: Any?) {
                // Passes back the submitted model rather than server data, since the success
                // result is never read.
                view.showSiteInfo(siteInfoReqModel)
                LoadingUtil.dismiss()
            }

            override fun onError(e: NetException?) {
                ToastUtil.show(e?.errorMessage)
                LoadingUtil.dismiss()
            }
        })
    }
}
