/*
 * Declares the presenter and view contracts for the certificate detail screen. Both extend the
 * submit contract: the presenter adds loadCertificateDetail, and the view receives the loaded
 * model through showCertificateDetail.
 */
package com.ixvoro.android.laiqu.ui.certificate.detail

import com.ixvoro.android.laiqu.model.response.certificate.CertificateDetailResModel
import com.ixvoro.android.laiqu.ui.base.certificate.CertificateSubmitContract

interface CertificateDetailContract {
    interface CertificateDetailPresenter : CertificateSubmitContract.SubmitPresenter {
        fun loadCertificateDetail()
    }

    interface CertificateDetailView : CertificateSubmitContract.SubmitView {

        fun showCertificateDetail(certificateDetailResModel: CertificateDetailResModel)
    }
}
