/*
 * Runs a single request behind a loading indicator. It shows the indicator, then sends the request
 * through the inherited apiClient. On either outcome it dismisses the indicator, then shows the
 * error as a toast or hands the response to the view.
 */
package com.ixvoro.android.laiqu.ui.base.phonesingle

import com.ixvoro.android.laiqu.api.ApiClient
import com.ixvoro.android.laiqu.base.net.NetException
import com.ixvoro.android.laiqu.base.util.LoadingUtil
import com.ixvoro.android.laiqu.base.util.ToastUtil
import com.ixvoro.android.laiqu.model.request.PhoneSingleGetReqModel
import com.ixvoro.android.laiqu.model.response.PhoneSingleGetResModel
import com.ixvoro.android.laiqu.ui.base.BasePresenter

open class PhoneSinglePresenterImpl<T : PhoneSingleContract.PhoneSingleView>(
        view: T)
    : BasePresenter<T>(view), PhoneSingleContract.PhoneSinglePresenter {
    /**
     * The view gets no callback on failure, only the toast, so a view waiting on
     * onPhoneSingleLoaded cannot count on it arriving.
     */
    override fun loadPhoneSingle(phoneSingleGetReqModel: PhoneSingleGetReqModel) {
        LoadingUtil.show(view.viewContext, "数据加载中...")
        apiClient.getPhoneSingle(phoneSingleGetReqModel, object : ApiClient.ResultCallback<PhoneSingleGetResModel> {
            override fun onError(ex: NetException) {
                LoadingUtil.dismiss()
                ToastUtil.show(ex.errorMessage)
            }

            override fun onSuccess(data: PhoneSingleGetResModel) {
                LoadingUtil.dismiss()
                view.onPhoneSingleLoaded(data)
            }
        })
    }
}
