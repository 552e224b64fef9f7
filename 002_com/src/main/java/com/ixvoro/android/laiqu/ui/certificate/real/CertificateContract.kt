/*
 * Declares the contracts for the ID-card certificate flow. Both extend the shared submit
 * contracts. The view receives the OCR result together with the caller's submit request, or a
 * duplicate-certificate signal.
 */
package com.ixvoro.android.laiqu.ui.certificate.real

import com.ixvoro.android.laiqu.model.request.certificate.CertificateOCRIdCardReqModel
import com.ixvoro.android.laiqu.model.request.certificate.CertificateSubmitReqModel
import com.ixvoro.android.laiqu.model.response.certificate.CertificateOCRIdCardResModel
import com.ixvoro.android.laiqu.ui.base.certificate.CertificateSubmitContract

interface CertificateContract {

    interface CertificateView : CertificateSubmitContract.SubmitView {
        /**
         * The submit request is handed back alongside the recognized data so the view can continue
         * the submission with both.
         */
        fun showOcrResult(model: CertificateOCRIdCardResModel, reqModel: CertificateSubmitReqModel)

        fun onDuplicateCertificate()
    }

    interface CertificatePresenter : CertificateSubmitContract.SubmitPresenter {
        fun submitCertificate(spaceModelW: CertificateOCRIdCardReqModel, reqModel: CertificateSubmitReqModel)
    }

}
