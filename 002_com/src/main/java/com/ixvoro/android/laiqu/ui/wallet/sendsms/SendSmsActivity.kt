/*
 * Runs the screen where the user enters an SMS verification code before resetting a password.
 * initView requests a code at once through the presenter, and each confirmed send (onCodeSent)
 * starts a 60-second countdown that locks the resend text. When SmsEditText reports a finished,
 * non-empty entry, the code and the account's mobile go to verifySms. On success the presenter
 * calls navigateToChangePwd, which opens ChangePwdActivity and closes this screen. Because
 * presenter is lateinit and initView uses it, initPresenter has to run before initView.
 */
package com.ixvoro.android.laiqu.ui.wallet.sendsms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.ixvoro.android.laiqu.R
import com.ixvoro.android.laiqu.base.util.AccountUtil
import com.ixvoro.android.laiqu.base.util.CountdownHelper
import com.ixvoro.android.laiqu.databinding.ActivitySendSmsBinding
import com.ixvoro.android.laiqu.model.request.wallet.CheckSmsReq
import com.ixvoro.android.laiqu.ui.BaseView
import com.ixvoro.android.laiqu.ui.base.IBasePresenter
import com.ixvoro.android.laiqu.ui.wallet.changepwd.ChangePwdActivity
import com.ixvoro.android.laiqu.widget.SmsEditText
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class SendSmsActivity : AppCompatActivity(), BaseView<ActivitySendSmsBinding>, SendSmsContract.View {

    private lateinit var binding: ActivitySendSmsBinding
    private lateinit var compositeDisposable: CompositeDisposable
    private lateinit var presenter: SendSmsContract.Presenter

    /**
     * Holds the page_from extra received by this screen and hands it on to ChangePwdActivity; it
     * stays null when the caller sent none.
     */
    private var pageFrom: String? = null

    companion object {
        /**
         * Key used both to read the incoming extra and to forward it on the next Intent.
         */
        val PAGE_FROM_KEY: String get() = "page_from"
    }

    override fun getPageTitle() = "填写短信验证码"

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun getLayoutId() = R.layout.activity_send_sms
    override fun setBinding(binding: ActivitySendSmsBinding?) { this.binding = binding!! }
    override fun getPresenter(): IBasePresenter = presenter
    override fun getViewContext(): Context = this

    override fun getDisposables(): CompositeDisposable = compositeDisposable

    override fun initPresenter() {
        presenter = SendSmsPresenter(this)
    }

    override fun initView() {
        // A missing extra leaves pageFrom null, so nothing is forwarded later.
        if (intent.getStringExtra(SendSmsActivity.PAGE_FROM_KEY) != null) {
            pageFrom = intent.getStringExtra(SendSmsActivity.PAGE_FROM_KEY)
        }

        // Created here, not in a field initializer, so getDisposables must not be called
        // before initView.
        compositeDisposable = CompositeDisposable()

        // Each finished entry sends its own verification request, while empty content is ignored.
        binding.etSms.setOnTextFinishListener(object : SmsEditText.OnTextFinishListener {
            override fun onTextFinished(content: String?) {
                if (!TextUtils.isEmpty(content)) {
                    val smsReq = CheckSmsReq()
                    smsReq.code = content
                    smsReq.phoneNumber = AccountUtil.getInstance().getUserInfo().mobile
                    presenter.verifySms(smsReq)
                }
            }
        })

        // When there is no user info or no mobile, this is an empty string and the sentence shows
        // a gap.
        val phone = getMaskedPhone()
        binding.tvPhone.text = "我们已向您 $phone 的手机号发送短信"

        // onTick and onFinish toggle isClickable, so this check stops taps from sending again
        // while the countdown runs.
        val disposable = binding.tvSend.clicks().subscribe(Consumer<Unit> { _ ->
            if (binding.tvSend.isClickable) {
                presenter.sendSmsCode()
            }
        })
        // Kept in the set returned by getDisposables so the click subscription can be disposed
        // with the screen.
        compositeDisposable.add(disposable)

        // The first code is requested automatically when the screen opens, and tvSend only handles
        // resends.
        presenter.sendSmsCode()
    }

    private fun getMaskedPhone(): String {
        val userInfo = AccountUtil.getInstance().getUserInfo()
        if (userInfo == null || TextUtils.isEmpty(userInfo.mobile)) return ""
        // Keeps the first three and last four digits, for example 13800001234 becomes 138****1234.
        return userInfo.mobile.substring(0, 3) + "****" + userInfo.mobile.substring(userInfo.mobile.length - 4, userInfo.mobile.length)
    }

    /**
     * The countdown starts only after the server accepts the send, so a failed send leaves tvSend
     * as it was.
     */
    override fun onCodeSent() {
        startCountdown()
    }

    override fun navigateToChangePwd(sms: String) {
        val intent = android.content.Intent()
        intent.setClass(this@SendSmsActivity, ChangePwdActivity::class.java)
        // The verified SMS code is passed under the SMS key.
        intent.putExtra(ChangePwdActivity.titleKey, ChangePwdActivity.resetPwdTitle)
        intent.putExtra(ChangePwdActivity.smsKey, sms)
        // pageFrom is forwarded only when it is non-empty.
        if (!TextUtils.isEmpty(pageFrom)) {
            intent.putExtra(SendSmsActivity.PAGE_FROM_KEY, pageFrom)
        }
        startActivity(intent)
        // Finishing removes this screen from the back stack, so going back from ChangePwdActivity
        // does not return to code entry.
        finish()
    }

    private fun startCountdown() {
        // onTick disables tvSend and shows the seconds left, and onFinish or onCancel restore its
        // resend text, colour and clickability.
        CountdownHelper.start(60, object : CountdownHelper.Callback {
            override fun onTick(remainSecond: Int) {
                binding.tvSend.text = "${remainSecond}秒后重发短信"
                binding.tvSend.setTextColor(resources.getColor(R.color.c_666666))
                binding.tvSend.isClickable = false
            }

            override fun onFinish() {
                binding.tvSend.text = "重发短信"
                binding.tvSend.setTextColor(resources.getColor(R.color.colorPrimary))
                binding.tvSend.isClickable = true
            }

            override fun onCancel() {
                binding.tvSend.text = "重发短信"
                binding.tvSend.setTextColor(resources.getColor(R.color.colorPrimary))
                binding.tvSend.isClickable = true
                CountdownHelper.cancel()
            }
        })
    }
}
