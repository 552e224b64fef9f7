/*
 * Declares view and presenter contracts that add nothing to the shared certificate submit
 * contracts.
 */
package com.ixvoro.android.laiqu.ui.certificate.real

import com.ixvoro.android.laiqu.ui.base.certificate.CertificateSubmitContract

interface CertificateSimpleContract {
    interface CertificateSimpleView : CertificateSubmitContract.SubmitView

    interface CertificateSimplePresenterContract : CertificateSubmitContract.SubmitPresenter

}
