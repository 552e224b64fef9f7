/*
 * Pairs the presenter and view interfaces for one request: loadPhoneSingle takes a request model,
 * and the view receives the response model through onPhoneSingleLoaded.
 */
package com.ixvoro.android.laiqu.ui.base.phonesingle

import com.ixvoro.android.laiqu.model.request.PhoneSingleGetReqModel
import com.ixvoro.android.laiqu.model.response.PhoneSingleGetResModel
import com.ixvoro.android.laiqu.ui.base.BaseView
import com.ixvoro.android.laiqu.ui.base.IBasePresenter

interface PhoneSingleContract {
    interface PhoneSinglePresenter : IBasePresenter {
        fun loadPhoneSingle(phoneSingleGetReqModel: PhoneSingleGetReqModel)
    }

    interface PhoneSingleView : BaseView {
        fun onPhoneSingleLoaded(phoneSingleGetRes: PhoneSingleGetResModel)
    }
}
