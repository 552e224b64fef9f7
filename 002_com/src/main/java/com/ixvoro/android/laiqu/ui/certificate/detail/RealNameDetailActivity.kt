/*
 * A read-only screen built on the BaseView hooks. The layout binding arrives through setBinding,
 * and initPresenter creates the presenter; initData then asks the presenter for the record, which
 * comes back through showCertificateDetail. Both binding and presenter are lateinit, so setBinding
 * and initPresenter must run before initData or showCertificateDetail, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.ixvoro.android.laiqu.ui.certificate.detail

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.ixvoro.android.laiqu.R
import com.ixvoro.android.laiqu.databinding.ActivityRealNameDetailBinding
import com.ixvoro.android.laiqu.model.response.certificate.CertificateDetailResModel
import com.ixvoro.android.laiqu.model.response.certificate.CertificateOssResModel
import com.ixvoro.android.laiqu.model.response.certificate.CertificateSubmitResModel
import com.ixvoro.android.laiqu.ui.BaseView
import com.ixvoro.android.laiqu.ui.base.BasePresenter2
import io.reactivex.disposables.CompositeDisposable

/**
 * Shows the certification record of the user and of the service site as the server keeps it.
 */
class RealNameDetailActivity : AppCompatActivity(), BaseView<ActivityRealNameDetailBinding>,
        CertificateDetailContract.CertificateDetailView {

    private lateinit var binding: ActivityRealNameDetailBinding
    private lateinit var presenter: CertificateDetailContract.CertificateDetailPresenter
    private val compositeDisposable = CompositeDisposable()

    override fun getLayoutId(): Int {
        return R.layout.activity_real_name_detail
    }

    override fun getPageTitle(): String {
        return "实名认证"
    }

    override fun getViewContext(): Context {
        return this
    }

    override fun getPresenter(): BasePresenter2 {
        return presenter
    }

    override fun getDisposables(): CompositeDisposable {
        return compositeDisposable
    }

    override fun setBinding(binding: ActivityRealNameDetailBinding) {
        this.binding = binding
    }

    override fun initPresenter() {
        // The presenter gets this activity as its view, which is how showCertificateDetail is
        // reached.
        presenter = CertificateDetailPresenterImpl(this)
    }

    override fun initData() {
        presenter.loadCertificateDetail()
    }

    /**
     * A missing part of the record blanks its text instead of failing; for example, a null
     * realUser shows an empty status and "姓名：" with nothing after it.
     */
    override fun showCertificateDetail(certificateDetailResModel: CertificateDetailResModel) {
        val realUser = certificateDetailResModel.realUser
        binding.tvUserStatus.text = realUser?.message ?: ""
        binding.tvName.text = "姓名：" + (realUser?.name ?: "")
        binding.tvIdNumber.text = "身份证号：" + (realUser?.idNumber ?: "")
        binding.tvSiteStatus.text = certificateDetailResModel.realServiceSite?.message ?: ""
    }

    /**
     * The detail contract also carries the upload and submit callbacks; this screen only shows the
     * record, so both do nothing.
     */
    override fun onOssSuccess(model: CertificateOssResModel?) {
    }

    override fun onSubmitSuccess(model: CertificateSubmitResModel?) {
    }
}
