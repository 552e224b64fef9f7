/*
 * Uploads certificate images, keyed by slot 0 to 4, and submits the certificate request.
 * uploadImages first fetches an upload-target model from the server. Each entry that is already a
 * URL is written straight into that model. Each local path is uploaded on a pooled thread to the
 * URL the model holds for its slot. onImageUploaded counts finished entries under a lock and tells
 * the view once: with the model when every entry is done, or with null on the first failure.
 * submit is independent and only forwards the server reply.
 */
package com.ixvoro.android.laiqu.ui.base.certificate

import android.text.TextUtils
import com.ixvoro.android.laiqu.api.ApiClient
import com.ixvoro.android.laiqu.base.util.FileUtils
import com.ixvoro.android.laiqu.base.util.LoadingUtil
import com.ixvoro.android.laiqu.base.util.MoneyFormatter
import com.ixvoro.android.laiqu.base.util.ToastUtil
import com.ixvoro.android.laiqu.base.net.NetException
import com.ixvoro.android.laiqu.model.request.certificate.CertificateOssReqModel
import com.ixvoro.android.laiqu.model.request.certificate.CertificateSubmitReqModel
import com.ixvoro.android.laiqu.model.response.certificate.CertificateDetailResModel
import com.ixvoro.android.laiqu.model.response.certificate.CertificateOssResModel
import com.ixvoro.android.laiqu.model.response.certificate.CertificateSubmitResModel
import com.ixvoro.android.laiqu.ui.base.BasePresenter
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

open class CertificateSubmitPresenter<T : CertificateSubmitContract.SubmitView>(view: T) :
        BasePresenter<T>(view), CertificateSubmitContract.SubmitPresenter {

    /**
     * Runs local image uploads in parallel off the calling thread, reusing idle threads and
     * creating new ones as needed.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()
    /**
     * Counts entries finished in the current round. Each uploadImages call creates a fresh
     * instance, and it is set to null after a failure so later callbacks of that round are
     * ignored.
     */
    private var uploadedCount: AtomicInteger? = null
    /**
     * Number of map entries in the current round; the view is notified when uploadedCount reaches
     * this value.
     */
    private var expectedCount: Int = 0

    override fun submit(submitReqModel: CertificateSubmitReqModel) {
        apiClient.submitCertificate(submitReqModel, object : ApiClient.ResultCallback<CertificateSubmitResModel> {
            override fun onSuccess(model: CertificateSubmitResModel?) {
                view.onSubmitSuccess(model)
            }

            override fun onError(e: NetException?) {
                // Errors only show a toast; the view gets no callback for a failed submit.
                ToastUtil.show(e!!.errorMessage)
            }
        })
    }

    override fun uploadImages(type: Int, mutableMap: Map<Int, String>, detail: CertificateDetailResModel?) {
        // Both counters are reset before the server call, so no callback of this round can compare
        // against stale values.
        uploadedCount = AtomicInteger(0)
        expectedCount = mutableMap.size
        LoadingUtil.show(view.viewContext, "数据请求中...", false)
        apiClient.getCertificateOss(CertificateOssReqModel(type), object : ApiClient.ResultCallback<CertificateOssResModel> {
            override fun onSuccess(data: CertificateOssResModel) {
                for (imgPath in mutableMap) {
                    // An entry that already holds a URL needs no upload: the URL replaces the
                    // slot's upload address in the model and counts as done at once. Keys 0 to 4
                    // map to idBack, idFront, idWithUser, siteOutdoor and siteIndoor; any other
                    // key changes nothing but is still counted.
                    if (MoneyFormatter.isUrl(imgPath.value)) {
                        when (imgPath.key) {
                            0 -> data.realUser!!.idBack!!.url = imgPath.value
                            1 -> data.realUser!!.idFront!!.url = imgPath.value
                            2 -> {
                                data.realUser!!.idWithUser!!.url = imgPath.value
                                // Slots 2 to 4 also carry over the cId from the matching entry of
                                // detail, so detail must hold that entry whenever such a slot
                                // keeps a URL.
                                data.realUser!!.idWithUser!!.cId = detail?.realUser!!.idWithUser!!.cId
                            }
                            3 -> {
                                data.realServiceSite!!.siteOutdoor!!.url = imgPath.value
                                data.realServiceSite!!.siteOutdoor!!.cId = detail?.realServiceSite!!.outdoor!!.cId
                            }
                            4 -> {
                                data.realServiceSite!!.siteIndoor!!.url = imgPath.value
                                data.realServiceSite!!.siteIndoor!!.cId = detail?.realServiceSite!!.indoor!!.cId
                            }
                        }
                        onImageUploaded(data)
                    } else {
                        // Local paths are uploaded on the executor; if the executor is shut down,
                        // the entry is skipped and never counted.
                        val runnable = Runnable { uploadImage(imgPath, data) }
                        if (!executor.isShutdown) {
                            executor.execute(runnable)
                        }
                    }
                }
            }

            override fun onError(ex: NetException) {
                // Failing to get upload targets ends the round without calling the view.
                ToastUtil.show(ex.errorMessage)
                LoadingUtil.dismiss()
            }
        })
    }

    fun uploadImage(imgPath: Map.Entry<Int, String>, certificateOssResModel: CertificateOssResModel) {
        // The model's URL for this slot is the upload destination; an unknown key yields an empty
        // destination.
        val uploadUrl = when (imgPath.key) {
            0 -> certificateOssResModel.realUser!!.idBack!!.url
            1 -> certificateOssResModel.realUser!!.idFront!!.url
            2 -> certificateOssResModel.realUser!!.idWithUser!!.url
            3 -> certificateOssResModel.realServiceSite!!.siteOutdoor!!.url
            4 -> certificateOssResModel.realServiceSite!!.siteIndoor!!.url
            else -> ""
        }
        // Only an existing local file is uploaded. An empty or missing path starts no upload and
        // counts as a failed one.
        if (!TextUtils.isEmpty(imgPath.value) && FileUtils.exists(imgPath.value)) {
            val file = File(imgPath.value)
            // The whole file is read into memory on the worker thread before the upload call.
            apiClient.uploadFile(uploadUrl, FileUtils.readBytes(file), object : ApiClient.ResultCallback<Any> {
                override fun onSuccess(o: Any?) {
                    onImageUploaded(certificateOssResModel)
                }

                override fun onError(ex: NetException) {
                    // One failed upload ends the whole round with a null result.
                    onImageUploaded(null)
                    ToastUtil.show(ex.errorMessage)
                }
            })
        } else {
            onImageUploaded(null)
        }
    }

    /**
     * 全部图片处理完成或上传失败时通知界面
     */
    @Synchronized
    private fun onImageUploaded(model: CertificateOssResModel?) {
        // A missing counter means the round already failed, so late callbacks return without
        // notifying the view a second time. The lock keeps worker and network callbacks from
        // racing on the counter and its reset.
        val count = uploadedCount ?: return
        if (model == null) {
            uploadedCount = null
            LoadingUtil.dismiss()
            view.onOssSuccess(null)
        } else if (count.incrementAndGet() == expectedCount) {
            LoadingUtil.dismiss()
            view.onOssSuccess(model)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
