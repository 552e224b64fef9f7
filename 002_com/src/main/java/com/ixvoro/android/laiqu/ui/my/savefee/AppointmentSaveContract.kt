/*
 * Defines the two view callbacks the presenter uses to report either a month's savings data or a
 * failed load, along with the presenter's type.
 */
package com.ixvoro.android.laiqu.ui.my.savefee

import com.ixvoro.android.laiqu.model.response.AppointmentSaveResModel
import com.ixvoro.android.laiqu.ui.base.BasePresenter2
import com.ixvoro.android.laiqu.ui.base.BaseView

interface AppointmentSaveContract {
    interface AppointmentSaveView : BaseView {
        fun showSaveData(appointmentSaveResModel: AppointmentSaveResModel)
        fun showLoadFailed()
    }

    interface AppointmentSavePresenter : BasePresenter2
}
