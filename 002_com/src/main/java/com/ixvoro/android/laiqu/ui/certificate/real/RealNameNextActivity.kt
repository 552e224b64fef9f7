/*
 * This is the editing and submitting step of real-name certification. It takes an OCR-read ID card
 * result and a partly filled submit request, both passed as JSON intent extras, and lets the user
 * correct the ID number and name before sending the request through CertificateSimplePresenter.
 * onSubmitSuccess dismisses the loading indicator and routes by the type extra to a result dialog,
 * to RealNameActivity or to RealNameDetailActivity. Every route away from the screen, confirmed
 * back navigation included, posts CertificateDone, and the screen finishes whenever that event
 * arrives. setBinding must precede initView, which reads the binding, and initPresenter must
 * precede getPresenter or any submit.
 */
package com.ixvoro.android.laiqu.ui.certificate.real

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.ixvoro.android.laiqu.R
import com.ixvoro.android.laiqu.event.AppEvents
import com.ixvoro.android.laiqu.base.util.JsonUtils
import com.ixvoro.android.laiqu.base.util.LoadingUtil
import com.ixvoro.android.laiqu.base.util.MoneyFormatter
import com.ixvoro.android.laiqu.base.util.RxBus
import com.ixvoro.android.laiqu.base.util.ToastUtil
import com.ixvoro.android.laiqu.databinding.ActivityRealNameNextBinding
import com.ixvoro.android.laiqu.model.request.certificate.CertificateSubmitReqModel
import com.ixvoro.android.laiqu.model.response.certificate.CertificateOCRIdCardResModel
import com.ixvoro.android.laiqu.model.response.certificate.CertificateOssResModel
import com.ixvoro.android.laiqu.model.response.certificate.CertificateSubmitResModel
import com.ixvoro.android.laiqu.ui.BaseView
import com.ixvoro.android.laiqu.ui.base.BasePresenter2
import com.ixvoro.android.laiqu.ui.certificate.detail.RealNameDetailActivity
import com.ixvoro.android.laiqu.widget.CommStyleDialog
import com.ixvoro.android.route.Router
import io.reactivex.disposables.CompositeDisposable

class RealNameNextActivity : AppCompatActivity(), BaseView<ActivityRealNameNextBinding>,
        CertificateSimpleContract.CertificateSimpleView {

    private lateinit var binding: ActivityRealNameNextBinding
    private lateinit var compositeDisposable: CompositeDisposable
    private lateinit var presenter: CertificateSimpleContract.CertificateSimplePresenterContract
    /**
     * Both are parsed in initView. ocrIdCardModel keeps the OCR values for comparison with the
     * user's edits, while submitReqModel is changed on every submit and, for type 1, passed on to
     * the next screen.
     */
    private lateinit var ocrIdCardModel: CertificateOCRIdCardResModel
    private lateinit var submitReqModel: CertificateSubmitReqModel
    // 0: new certification, 1: re-certification via RealNameActivity, 2: go to detail page
    private var type = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_real_name_next
    }

    override fun getViewContext(): Context {
        return getActivity()
    }

    override fun getPageTitle(): String {
        return "实名认证"
    }

    override fun getPresenter(): BasePresenter2 {
        return presenter
    }

    override fun setBinding(binding: ActivityRealNameNextBinding) {
        this.binding = binding
    }

    /**
     * presenter is lateinit, so reading it through getPresenter or a submit before this runs
     * throws UninitializedPropertyAccessException.
     */
    override fun initPresenter() {
        presenter = CertificateSimplePresenter(this)
    }

    override fun initView() {
        compositeDisposable = CompositeDisposable()
        ocrIdCardModel = JsonUtils.fromJson(intent.getStringExtra("real_name_id_card_info"), CertificateOCRIdCardResModel::class.java)
        submitReqModel = JsonUtils.fromJson(intent.getStringExtra("real_name_final_info"), CertificateSubmitReqModel::class.java)
        // type falls back to 0 when the extra is absent.
        type = intent.getIntExtra("real_name_type", 0)
        // Both fields start with the OCR values, so the user edits only what OCR got wrong.
        binding.etIdCard.setText(ocrIdCardModel.idNumber)
        binding.etName.setText(ocrIdCardModel.name)
        binding.btnSubmit.setOnClickListener {
            // The checks run in order and stop at the first failure: empty ID number, empty name,
            // then ID format via MoneyFormatter.isIdCard. Only a form that passes all three
            // reaches the request.
            if (TextUtils.isEmpty(binding.etIdCard.text)) {
                ToastUtil.show("请输入身份证号")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.etName.text)) {
                ToastUtil.show("请输入姓名")
                return@setOnClickListener
            }
            if (!MoneyFormatter.isIdCard(binding.etIdCard.text.toString())) {
                ToastUtil.show("身份证号错误")
                return@setOnClickListener
            }
            // idModify is true when either field differs from the OCR value. For example, OCR name
            // "A" edited to "B" with the ID unchanged gives true, while untouched fields give
            // false. realUser must already be non-null in the passed request.
            submitReqModel.realUser!!.idModify = ocrIdCardModel.idNumber != binding.etIdCard.text.toString() ||
                    ocrIdCardModel.name != binding.etName.text.toString()
            submitReqModel.realUser!!.name = binding.etName.text.toString()
            submitReqModel.realUser!!.idNumber = binding.etIdCard.text.toString()
            // The indicator stays up until onSubmitSuccess dismisses it.
            LoadingUtil.show(getActivity(), "数据请求中...", false)
            presenter.submit(submitReqModel)
        }

        // Any CertificateDone event, including those this screen posts itself, finishes the
        // activity. The subscription is kept in the composite that getDisposables returns.
        val disposable = RxBus.getInstance().toObservable(AppEvents.CertificateDone::class.java)
                .subscribe {
                    finish()
                }
        getDisposables().add(disposable)
    }

    override fun getDisposables(): CompositeDisposable {
        return compositeDisposable
    }

    override fun onSubmitSuccess(model: CertificateSubmitResModel?) {
        LoadingUtil.dismiss()
        // Any type other than 0, 1 or 2 does nothing beyond dismissing the loading indicator.
        when (type) {
            0 -> {
                // For type 0, only status 4 and status 2 open a dialog, and the two dialogs differ
                // only in title; any other status leaves the screen open with no message. In both
                // dialogs, the left button opens the help page without closing the screen, and the
                // right button opens the detail screen, posts CertificateDone and finishes.
                if (model!!.status == 4) {
                    CommStyleDialog()
                            .setTitle("认证成功")
                            .setMessage(model.message)
                            .setLeftButton("帮助") {
                                Router.build("/web/BestWebActivity")
                                        .withString("url", resources.getString(R.string.real_name_tips_help_url))
                                        .navigate()
                            }
                            .setRightButton("知道了") {
                                val intent = Intent(this, RealNameDetailActivity::class.java)
                                startActivity(intent)
                                RxBus.getInstance().post(AppEvents.CertificateDone())
                                finish()
                            }
                            .show(supportFragmentManager)
                } else if (model.status == 2) {
                    CommStyleDialog()
                            .setTitle("实名信息审核中")
                            .setMessage(model.message)
                            .setLeftButton("帮助") {
                                Router.build("/web/BestWebActivity")
                                        .withString("url", resources.getString(R.string.real_name_tips_help_url))
                                        .navigate()
                            }
                            .setRightButton("知道了") {
                                val intent = Intent(this, RealNameDetailActivity::class.java)
                                startActivity(intent)
                                RxBus.getInstance().post(AppEvents.CertificateDone())
                                finish()
                            }
                            .show(supportFragmentManager)
                }
            }
            1 -> {
                val intent = Intent(this, RealNameActivity::class.java)
                // The returned status goes into certificateType before the request is serialized
                // under the same real_name_final_info key this screen reads, so RealNameActivity
                // receives the updated request.
                submitReqModel.certificateType = model!!.status
                intent.putExtra("real_name_final_info", JsonUtils.toJson(submitReqModel))
                startActivity(intent)
                RxBus.getInstance().post(AppEvents.CertificateDone())
                finish()
            }
            2 -> {
                // Type 2 skips any dialog and goes straight to the detail screen.
                startActivity(Intent(this, RealNameDetailActivity::class.java))
                RxBus.getInstance().post(AppEvents.CertificateDone())
                finish()
            }
        }
    }

    override fun onOssSuccess(model: CertificateOssResModel?) {
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Adds one always-visible item with id 1, which onOptionsItemSelected matches to open the
        // help page.
        menu!!.add(0, 1, 0, "说明").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only id 1 is handled, and the result of super is returned for every item.
        if (item!!.itemId == 1) {
            Router.build("/web/BestWebActivity")
                    .withString("url", resources.getString(R.string.real_name_tips_help_url))
                    .navigate()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Back does not leave at once. Only the positive button posts CertificateDone and then
        // runs the default back handling; the negative button has no action attached.
        CommStyleDialog()
                .setTitle("退出实名认证")
                .setMessage("实名认证信息未提交，是否确认退出？")
                .setPositiveButton("确认退出"
                ) {
                    RxBus.getInstance().post(AppEvents.CertificateDone())
                    super.onBackPressed()
                }
                .setNegativeButton("继续认证")
                .show(supportFragmentManager)
    }

    /**
     * Returns this activity as the concrete RealNameNextActivity. getViewContext and the loading
     * indicator calls use it as their Context.
     */
    fun getActivity(): RealNameNextActivity {
        return this
    }
}
