/*
 * Declares both sides of a screen that reads and changes reminder settings and site details. The
 * presenter starts each request, and the view gets the outcome only after that request succeeds.
 */
package com.ixvoro.android.laiqu.ui.my.setting.inboundtips

import com.ixvoro.android.laiqu.model.request.StorageReminderInfoReqModel
import com.ixvoro.android.laiqu.model.request.YTOSiteInfoReqModel
import com.ixvoro.android.laiqu.model.response.StorageReminderSettingResModel
import com.ixvoro.android.laiqu.ui.base.BaseView
import com.ixvoro.android.laiqu.ui.base.IBasePresenter

interface InboundTipsContract {
    interface InboundTipsView : BaseView {
        fun showReminderSetting(reminderSetting: StorageReminderSettingResModel)

        fun showSiteInfo(siteInfo: YTOSiteInfoReqModel)

        /**
         * Receives the first request entry's code and status, plus the status argument passed to
         * updateReminderStatus, unchanged.
         */
        fun showExpressStatus(expressCode: String, storageStatus: Int, status: Int)
    }

    interface InboundTipsPresenter : IBasePresenter {
        fun loadReminderSetting()

        fun updateReminderStatus(reminderSetting: StorageReminderInfoReqModel, status: Int)

        fun updateSiteInfo(siteInfoReqModel: YTOSiteInfoReqModel)
    }
}
