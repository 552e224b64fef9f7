/*
 * Asks for the current transaction password and opens the password-change screen once the
 * presenter has confirmed it with the server. initPresenter builds the presenter, setBinding
 * stores the view binding, and initView wires the listeners. The password field's finish callback
 * passes non-empty input to verifyPwd, which calls navigateToChangePwd back on success. The
 * forgot-password link opens SendSmsActivity, and a PaySuccessEvent on RxBus closes the screen.
 * All subscriptions share one CompositeDisposable.
 */
package com.ixvoro.android.laiqu.ui.wallet.editPwd

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.ixvoro.android.laiqu.R
import com.ixvoro.android.laiqu.event.AppEvents
import com.ixvoro.android.laiqu.base.analytics.AnalyticsTracker
import com.ixvoro.android.laiqu.base.util.RxBus
import com.ixvoro.android.laiqu.databinding.ActivityEditTransactionPwdBinding
import com.ixvoro.android.laiqu.ui.BaseBindingView
import com.ixvoro.android.laiqu.ui.base.BasePresenter2
import com.ixvoro.android.laiqu.ui.wallet.changepwd.ChangePwdActivity
import com.ixvoro.android.laiqu.ui.wallet.sendsms.SendSmsActivity
import com.ixvoro.android.laiqu.widget.SmsEditText
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable

/**
 * description ：修改交易密码
 */
class EditTransactionPwdActivity : AppCompatActivity(),
    BaseBindingView<ActivityEditTransactionPwdBinding>,
    EditTransactionPwdContract.View2 {

    /**
     * Assigned in initPresenter; the text-finish listener calls it, so it must be set before any
     * input completes.
     */
    private lateinit var mPresenter: EditTransactionPwdContract.Presenter

    private lateinit var mCompositeDisposable: CompositeDisposable

    private lateinit var mBinding: ActivityEditTransactionPwdBinding

    /**
     * Serves both as the page title and as the page label for every analytics event sent from this
     * screen.
     */
    val pageName = "修改交易密码"

    override fun getPageTitle() = pageName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getPresenter(): BasePresenter2 {
        return mPresenter
    }

    override fun setBinding(binding: ActivityEditTransactionPwdBinding?) {
        // The !! makes a null binding fail here with a NullPointerException instead of at the
        // first view access in initView.
        this.mBinding = binding!!
    }

    override fun initPresenter() {
        mPresenter = EditTransactionPwdPresenter(this)
    }

    override fun initView() {
        // Created here, not at declaration, so getDisposables must not be called before initView.
        mCompositeDisposable = CompositeDisposable()

        // 忘记密码
        val d1 = mBinding.tvForgetPwd.clicks().subscribe {
            val intent = Intent()
            intent.setClass(this, SendSmsActivity::class.java)
            startActivity(intent)
        }
        // getDisposables returns mCompositeDisposable, so d1 and d2 end up in the same set.
        getDisposables().add(d1)

        // Any PaySuccessEvent posted while this subscription lives closes the screen, whatever its
        // payload.
        val d2 = RxBus.getInstance().toObservable(AppEvents.PaySuccessEvent::class.java)
            .subscribe {
                finish()
            }
        mCompositeDisposable.add(d2)

        mBinding.etPwd.setPasswordMode(true)
        mBinding.etPwd.setOnTextFinishListener(
            object : SmsEditText.OnTextFinishListener {
                override fun onTextFinished(content: String?) {
                    AnalyticsTracker.onEvent(pageName, "输入交易密码")

                    // The analytics event is recorded even for null or empty content, but only
                    // non-empty text reaches verifyPwd.
                    if (!TextUtils.isEmpty(content)) {
                        mPresenter.verifyPwd(content!!)
                    }
                }
            }
        )
    }

    override fun getDisposables(): CompositeDisposable {
        return mCompositeDisposable
    }

    override fun navigateToChangePwd(oldPwd: String) {
        val intent = Intent()
        intent.setClass(this, ChangePwdActivity::class.java)
        intent.putExtra(ChangePwdActivity.titleKey, ChangePwdActivity.resetPwdTitle)
        // The password the user typed and the server accepted goes forward under oldPwdKey, next
        // to the reset title.
        intent.putExtra(ChangePwdActivity.oldPwdKey, oldPwd)
        startActivity(intent)
        // Finishing removes this screen, so leaving the change screen does not return to the
        // verify step.
        finish()
    }

    override fun getViewContext(): Context {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_transaction_pwd
    }
}
