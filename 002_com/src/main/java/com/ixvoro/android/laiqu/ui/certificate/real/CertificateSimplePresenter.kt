/*
 * Binds the simple certificate view to the shared submit presenter, without adding or overriding
 * any behavior.
 */
package com.ixvoro.android.laiqu.ui.certificate.real

import com.ixvoro.android.laiqu.ui.base.certificate.CertificateSubmitPresenter

class CertificateSimplePresenter(view: CertificateSimpleContract.CertificateSimpleView) : CertificateSubmitPresenter<CertificateSimpleContract.CertificateSimpleView>(view), CertificateSimpleContract.CertificateSimplePresenterContract
