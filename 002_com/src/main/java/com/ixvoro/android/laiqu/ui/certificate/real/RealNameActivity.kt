/*
 * Runs one of two steps of a certification form, chosen by whether a submit request came in the
 * intent. Each tap on a photo slot sends the camera app to one shared file, and the returned shot
 * is loaded by the camera presenter, saved and recorded under the tapped slot's key. Submit
 * uploads all recorded paths through the certification presenter. After the upload, the ID step
 * asks for recognition of the front and passes the result on, while the site step attaches the
 * site photo ids to the carried request and submits it. A successful submit opens the detail
 * screen and posts a completion event that closes every form instance still subscribed.
 */
package com.ixvoro.android.laiqu.ui.certificate.real

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.ixvoro.android.laiqu.R
import com.ixvoro.android.laiqu.base.util.JsonUtils
import com.ixvoro.android.laiqu.base.util.RxBus
import com.ixvoro.android.laiqu.base.util.ToastUtil
import com.ixvoro.android.laiqu.databinding.ActivityRealNameBinding
import com.ixvoro.android.laiqu.event.AppEvents
import com.ixvoro.android.laiqu.model.request.certificate.CertificateOCRIdCardReqModel
import com.ixvoro.android.laiqu.model.request.certificate.CertificateSubmitReqModel
import com.ixvoro.android.laiqu.model.response.certificate.CertificateOCRIdCardResModel
import com.ixvoro.android.laiqu.model.response.certificate.CertificateOssResModel
import com.ixvoro.android.laiqu.model.response.certificate.CertificateStatusResModel
import com.ixvoro.android.laiqu.model.response.certificate.CertificateSubmitResModel
import com.ixvoro.android.laiqu.ui.BaseView
import com.ixvoro.android.laiqu.ui.base.BasePresenter2
import com.ixvoro.android.laiqu.ui.certificate.camera.CameraCertificatePresenter
import com.ixvoro.android.laiqu.ui.certificate.camera.CameraContract
import com.ixvoro.android.laiqu.ui.certificate.detail.RealNameDetailActivity
import com.ixvoro.android.laiqu.widget.CommStyleDialog
import io.reactivex.disposables.CompositeDisposable
import java.io.File

/**
 * Request code that onActivityResult matches to tell the camera's result from any other.
 */
private const val REQUEST_CAMERA = 1001
// certificateType of the upload request: the user's photos or the site's
private const val TYPE_USER = 1
private const val TYPE_SITE = 2

/**
 * The certification form. Without real_name_final_info it takes the ID card photos (keys 0 back,
 * 1 front, 2 with the user), uploads them, has the front recognized and hands both results to
 * RealNameNextActivity. With real_name_final_info (sent back by RealNameNextActivity) it takes the
 * site photos (3 outdoor, 4 indoor) and submits them with that request.
 */
class RealNameActivity : AppCompatActivity(), BaseView<ActivityRealNameBinding>,
        CertificateContract.CertificateView, CameraContract.CameraView {
    private lateinit var binding: ActivityRealNameBinding
    private lateinit var presenter: CertificateContract.CertificatePresenter
    private lateinit var cameraPresenter: CameraContract.CameraPresenter
    private val compositeDisposable = CompositeDisposable()
    /**
     * Certification status carried in as JSON; only its site status is read, when the next
     * screen's type is chosen.
     */
    private var statusModel: CertificateStatusResModel? = null
    /**
     * The submit request handed back by the later screen; whether it is present picks the site
     * step over the ID step, in initView and again on upload.
     */
    private var finalInfo: CertificateSubmitReqModel? = null
    /**
     * Maps each slot key of the current step to its ImageView. As a LinkedHashMap it iterates in
     * insertion order, so the front comes first in the ID step.
     */
    private val slots = LinkedHashMap<Int, ImageView>()
    // Saved photo path per slot key
    private val images = LinkedHashMap<Int, String>()
    /**
     * Key of the slot tapped last. It stays -1 until a tap, and no slot uses -1, so a bitmap that
     * arrives before any tap is refused in showBitmap.
     */
    private var currentKey = -1
    // The camera app writes each shot here (shared through the app's FileProvider)
    private val shotFile by lazy { File(filesDir, "certificate_shot.jpg") }

    override fun getLayoutId(): Int {
        return R.layout.activity_real_name
    }

    override fun getViewContext(): Context {
        return this
    }

    override fun getPageTitle(): String {
        return "实名认证"
    }

    override fun getPresenter(): BasePresenter2 {
        return presenter
    }

    override fun getDisposables(): CompositeDisposable {
        return compositeDisposable
    }

    override fun setBinding(binding: ActivityRealNameBinding) {
        this.binding = binding
    }

    override fun initPresenter() {
        presenter = CertificateRealPresenter(this)
        cameraPresenter = CameraCertificatePresenter(this)
    }

    override fun initView() {
        // Both extras are optional JSON; a missing one leaves its field null.
        intent.getStringExtra("certificate_status_model")?.let {
            statusModel = JsonUtils.fromJson(it, CertificateStatusResModel::class.java)
        }
        intent.getStringExtra("real_name_final_info")?.let {
            finalInfo = JsonUtils.fromJson(it, CertificateSubmitReqModel::class.java)
        }
        if (finalInfo == null) {
            slots[1] = binding.ivIdFront
            slots[0] = binding.ivIdBack
            slots[2] = binding.ivIdWithUser
        } else {
            slots[3] = binding.ivSiteOutdoor
            slots[4] = binding.ivSiteIndoor
        }
        for (view in listOf(binding.ivIdFront, binding.ivIdBack, binding.ivIdWithUser, binding.ivSiteOutdoor, binding.ivSiteIndoor)) {
            // Hides the slots of the other step, so the user sees only the two or three photos
            // this step needs.
            view.visibility = if (slots.containsValue(view)) View.VISIBLE else View.GONE
        }
        for (slot in slots) {
            // Each listener captures its own key, e.g. tapping the back photo always calls
            // takePhoto(0).
            slot.value.setOnClickListener { takePhoto(slot.key) }
        }
        binding.btnSubmit.setOnClickListener {
            // images only gains keys that are in slots, so equal sizes mean every slot has a
            // photo. In the ID step, two of three photos gives 2 < 3 and submit stops here.
            if (images.size < slots.size) {
                ToastUtil.show("请拍摄全部照片")
                return@setOnClickListener
            }
            // The whole key-to-path map is uploaded, with the certificate type that matches the
            // step.
            presenter.uploadImages(if (finalInfo == null) TYPE_USER else TYPE_SITE, images, null)
        }

        // Closes this form when a certification completes, including an ID-step instance still
        // under the site-step one. The subscription is kept in the disposables that the BaseView
        // contract exposes.
        val disposable = RxBus.getInstance().toObservable(AppEvents.CertificateDone::class.java)
                .subscribe {
                    finish()
                }
        getDisposables().add(disposable)
    }

    private fun takePhoto(key: Int) {
        // Remembered because the shot comes back later, through onActivityResult, and showBitmap
        // files it under this key.
        currentKey = key
        // An earlier shot must not stand in for one the camera did not write
        shotFile.delete()
        try {
            // The camera app gets a content URI for shotFile along with write permission.
            // getUriForFile throws unless a FileProvider under this authority shares the files
            // directory.
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "$packageName.fileprovider", shotFile))
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), REQUEST_CAMERA)
        } catch (e: ActivityNotFoundException) {
            // Thrown when no app handles image capture; the slot stays as it was.
            ToastUtil.show("无法打开相机")
        }
    }

    /**
     * The camera app has written its shot to shotFile, which is loaded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed capture is ignored and leaves the slot's earlier photo, if there
        // is one.
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            showImagePath(shotFile.path)
        }
    }

    override fun showImagePath(path: String) {
        if (TextUtils.isEmpty(path)) {
            ToastUtil.show("图片获取失败，请重试")
            return
        }
        cameraPresenter.loadImage(path)
    }

    override fun showBitmap(bitmap: Bitmap, isAutoCamera: Boolean) {
        // The presenter saves the bitmap and returns its path. An empty path, or a currentKey that
        // is not a slot of this step, is refused.
        val path = cameraPresenter.saveBitmap(bitmap)
        if (TextUtils.isEmpty(path) || !slots.containsKey(currentKey)) {
            ToastUtil.show("图片保存失败，请重试")
            return
        }
        // Retaking a slot overwrites its path, so images never grows past the slot count.
        images[currentKey] = path
        slots[currentKey]!!.setImageBitmap(bitmap)
    }

    /**
     * The photos are uploaded: the ID card step has the front recognized, the site step submits.
     */
    override fun onOssSuccess(model: CertificateOssResModel?) {
        // A null upload result is dropped with no message.
        if (model == null) {
            return
        }
        val info = finalInfo
        if (info == null) {
            // Builds the user part from the three uploaded photo ids; the front's id is also the
            // one sent for recognition.
            val reqModel = CertificateSubmitReqModel()
            val realUser = CertificateSubmitReqModel.Companion.RealUser()
            realUser.cidBack = model.realUser!!.idBack!!.cId
            realUser.cidFront = model.realUser!!.idFront!!.cId
            realUser.cidWithUser = model.realUser!!.idWithUser!!.cId
            reqModel.realUser = realUser
            presenter.submitCertificate(CertificateOCRIdCardReqModel(realUser.cidFront), reqModel)
        } else {
            val site = CertificateSubmitReqModel.Companion.RealServiceSite()
            site.cidOutdoor = model.realServiceSite!!.siteOutdoor!!.cId
            site.cidIndoor = model.realServiceSite!!.siteIndoor!!.cId
            // Adds the site ids to the request carried in from the later screen, which already
            // holds the user part, and submits the whole request.
            info.realServiceSite = site
            presenter.submit(info)
        }
    }

    /**
     * RealNameNextActivity confirms the recognized name and number; type 1 brings it back here for
     * the site photos when the site still needs certification.
     */
    override fun showOcrResult(model: CertificateOCRIdCardResModel, reqModel: CertificateSubmitReqModel) {
        // A missing status model counts as 0. A site status of 1 or 2 sends type 1 and anything
        // else sends 0, e.g. status 3 gives 0.
        val siteStatus = statusModel?.realServiceSiteStatus ?: 0
        val intent = Intent(this, RealNameNextActivity::class.java)
        intent.putExtra("real_name_id_card_info", JsonUtils.toJson(model))
        intent.putExtra("real_name_final_info", JsonUtils.toJson(reqModel))
        intent.putExtra("real_name_type", if (siteStatus == 1 || siteStatus == 2) 1 else 0)
        startActivity(intent)
    }

    override fun onDuplicateCertificate() {
        // The dialog only informs: its button has no action, and the form stays open for new
        // photos.
        CommStyleDialog()
                .setTitle("实名认证")
                .setMessage("该身份证已被认证")
                .setRightButton("知道了") {
                }
                .show(supportFragmentManager)
    }

    override fun onSubmitSuccess(model: CertificateSubmitResModel?) {
        model?.message?.let { ToastUtil.show(it) }
        // The detail screen starts before the completion event and this form's finish, so it is on
        // top once the forms close.
        startActivity(Intent(this, RealNameDetailActivity::class.java))
        RxBus.getInstance().post(AppEvents.CertificateDone())
        finish()
    }

    override fun onDestroy() {
        // The camera presenter is released before the activity's own teardown.
        cameraPresenter.onDestroy()
        super.onDestroy()
    }
}
