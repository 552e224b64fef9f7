/*
 * Declares the savings popup contract. The view is told the new total saving, and the presenter
 * adds nothing to its base.
 */
package com.ixvoro.android.laiqu.ui.home.popup

import com.ixvoro.android.laiqu.ui.base.BasePresenter2
import com.ixvoro.android.laiqu.ui.base.BaseView

interface AppointmentSaveContract {

    //view
    interface AppointmentSaveContractView : BaseView {

        /**
         * 收下弹窗
         */
        fun showTotalSave(totalSave:String)
    }

    //presenter
    interface AppointmentSavePresenterContract : BasePresenter2

}
