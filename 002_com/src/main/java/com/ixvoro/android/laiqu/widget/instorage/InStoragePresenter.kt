/*
 * Asks the API client for possible receivers for a `last4` value and reports them to the view as
 * MatchResult items that carry only phone and name. The same `last4` goes back to the view on
 * every outcome. Empty responses and network errors both reach the view as null, so the view
 * cannot tell them apart.
 */
package com.ixvoro.android.laiqu.widget.instorage

import com.ixvoro.android.laiqu.api.ApiClient
import com.ixvoro.android.laiqu.base.util.CollectionUtils
import com.ixvoro.android.laiqu.model.request.instorage.PossibleReceiverLast4ReqModel
import com.ixvoro.android.laiqu.model.response.instorage.PossibleReceiverLast4ResModel
import com.ixvoro.android.laiqu.ui.base.BasePresenter
import com.ixvoro.android.laiqu.base.net.NetException
import com.ixvoro.android.vicuna.core.MatchResult

class InStoragePresenter(private val view: InStorageContract.PossibleReceiverView) :
    BasePresenter<InStorageContract.PossibleReceiverView>(view),
    InStorageContract.PossibleReceiverPresenter {
    override fun queryReceivers(last4: String) {
        apiClient.getPossibleReceiverLast4(
            PossibleReceiverLast4ReqModel(last4),
            object :
                ApiClient.ResultCallback<PossibleReceiverLast4ResModel> {
                override fun onSuccess(model: PossibleReceiverLast4ResModel?) {
                    if (CollectionUtils.isEmpty(model?.receivers)) {
                        getView().showReceivers(last4, null)
                        return
                    }
                    val results = ArrayList<MatchResult>()
                    model?.receivers!!.forEach {
                        // Only tel and name are set here; num, diffCount and diffPositions keep
                        // their defaults of 0, 0 and null.
                        val result = MatchResult().apply {
                            tel = it.receiverPhone
                            name = it.receiverName
                        }
                        results.add(result)
                    }
                    getView().showReceivers(last4, results)
                }

                // An error is reported as null, like an empty result, with the same `last4` so the
                // view can match the reply to its query.
                override fun onError(e: NetException) {
                    getView().showReceivers(last4, null)
                }
            }
        )
    }
}
