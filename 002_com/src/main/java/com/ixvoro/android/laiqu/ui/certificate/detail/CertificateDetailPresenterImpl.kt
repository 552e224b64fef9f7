/*
 * Fetches certificate details for a CertificateDetailView. loadCertificateDetail shows a loading
 * indicator and asks apiClient for the detail. Either callback then dismisses the indicator:
 * success hands the response to view.showCertificateDetail, and failure toasts the NetException's
 * errorMessage.
 */
package com.ixvoro.android.laiqu.ui.certificate.detail

import com.ixvoro.android.laiqu.api.ApiClient
import com.ixvoro.android.laiqu.base.net.NetException
import com.ixvoro.android.laiqu.base.util.LoadingUtil
import com.ixvoro.android.laiqu.base.util.ToastUtil
import com.ixvoro.android.laiqu.model.response.certificate.CertificateDetailResModel
import com.ixvoro.android.laiqu.ui.base.certificate.CertificateSubmitPresenter

class CertificateDetailPresenterImpl(view: com.ixvoro.android.laiqu.ui.certificate.detail.CertificateDetailContract.CertificateDetailView) : CertificateSubmitPresenter<CertificateDetailContract.CertificateDetailView>(view),
    CertificateDetailContract.CertificateDetailPresenter {
    override fun loadCertificateDetail() {
        LoadingUtil.show(view.viewContext,"数据获取中", false)
        apiClient.getCertificateDetail(object : ApiClient.ResultCallback<CertificateDetailResModel> {
            override fun onSuccess(response: CertificateDetailResModel) {
                // Both callbacks dismiss before anything else, so the indicator closes whether the
                // request succeeds or fails.
                LoadingUtil.dismiss()
                view.showCertificateDetail(response)
            }

            override fun onError(ex: NetException) {
                LoadingUtil.dismiss()
                ToastUtil.show(ex.errorMessage)
            }

        })
    }
}
