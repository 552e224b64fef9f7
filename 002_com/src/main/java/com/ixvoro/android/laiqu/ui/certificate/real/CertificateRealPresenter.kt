/*
 * Runs the ID-card OCR request through the inherited apiClient and routes the outcome to the view.
 * On success the recognized model goes back to the view together with the unchanged submit
 * request. Error codes 7013 and 7012 both trigger the duplicate-certificate callback. Any other
 * error only shows its message as a toast, and the view is not called.
 */
package com.ixvoro.android.laiqu.ui.certificate.real

import com.ixvoro.android.laiqu.api.ApiClient
import com.ixvoro.android.laiqu.base.util.ToastUtil
import com.ixvoro.android.laiqu.base.net.NetException
import com.ixvoro.android.laiqu.model.request.certificate.CertificateOCRIdCardReqModel
import com.ixvoro.android.laiqu.model.request.certificate.CertificateSubmitReqModel
import com.ixvoro.android.laiqu.model.response.certificate.CertificateOCRIdCardResModel
import com.ixvoro.android.laiqu.ui.base.certificate.CertificateSubmitPresenter

class CertificateRealPresenter(view: CertificateContract.CertificateView) : CertificateSubmitPresenter<CertificateContract.CertificateView>(view), CertificateContract.CertificatePresenter {

    override fun submitCertificate(certificateOCRIdCardReqModel: CertificateOCRIdCardReqModel, certificateSubmitReqModel: CertificateSubmitReqModel) {
        apiClient.recognizeIdCard(certificateOCRIdCardReqModel, object : ApiClient.ResultCallback<CertificateOCRIdCardResModel?> {
            override fun onSuccess(model: CertificateOCRIdCardResModel?) {
                // The success model is asserted non-null, so a null payload throws here instead of
                // reaching the view.
                view.showOcrResult(model!!, certificateSubmitReqModel)
            }

            override fun onError(ex: NetException) {
                if (ex.code == 7013 || ex.code == 7012) {
                    view.onDuplicateCertificate()
                } else {
                    ToastUtil.show(ex.errorMessage)
                }
            }

        })
    }
}
