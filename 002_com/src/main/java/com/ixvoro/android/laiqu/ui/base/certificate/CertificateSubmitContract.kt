/*
 * Declares the presenter and view pair for uploading certificate images and submitting the
 * certificate. uploadImages takes a map from image slot key to either a remote URL or a local file
 * path, and reports through onOssSuccess. submit reports separately through onSubmitSuccess.
 */
package com.ixvoro.android.laiqu.ui.base.certificate

import com.ixvoro.android.laiqu.model.request.certificate.CertificateSubmitReqModel
import com.ixvoro.android.laiqu.model.response.certificate.CertificateDetailResModel
import com.ixvoro.android.laiqu.model.response.certificate.CertificateOssResModel
import com.ixvoro.android.laiqu.model.response.certificate.CertificateSubmitResModel
import com.ixvoro.android.laiqu.ui.base.BasePresenter2
import com.ixvoro.android.laiqu.ui.base.BaseView

interface CertificateSubmitContract {

    interface SubmitPresenter : BasePresenter2 {
        /**
         * 上传图片
         */
        fun uploadImages(type: Int, mutableMap: Map<Int, String>, detail: CertificateDetailResModel?)

        /**
         * 提交
         */
        fun submit(submitReqModel: CertificateSubmitReqModel)
    }

    interface SubmitView : BaseView {

        /**
         * oss成功
         */
        fun onOssSuccess(model: CertificateOssResModel?)

        /**
         * 提交成功
         */
        fun onSubmitSuccess(model: CertificateSubmitResModel?)
    }
}
