/*
 * Collects a new six-character transaction password twice, checks the two entries and submits a
 * SetTransactionPwdReq through ChangePwdPresenter. initView first reads intent extras: the old
 * password (signed with the wallet user id) or an SMS code goes into the shared request, and the
 * title and source page are stored. The Next click adds the signed new password and the user id to
 * that same request and calls the presenter, which answers through onPasswordChanged or showError.
 * Click subscriptions go into compositeDisposable, which initView creates, so getDisposables only
 * works after initView has run.
 */
package com.ixvoro.android.laiqu.ui.wallet.changepwd

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.ixvoro.android.laiqu.R
import com.ixvoro.android.laiqu.base.analytics.AnalyticsTracker
import com.ixvoro.android.laiqu.base.util.AccountUtil
import com.ixvoro.android.laiqu.base.util.RxBus
import com.ixvoro.android.laiqu.base.util.ToastUtil
import com.ixvoro.android.laiqu.databinding.ActivityChangePwdBinding
import com.ixvoro.android.laiqu.event.AppEvents
import com.ixvoro.android.laiqu.model.request.wallet.SetTransactionPwdReq
import com.ixvoro.android.laiqu.ui.BindingView
import com.ixvoro.android.laiqu.ui.base.BasePresenter2
import com.ixvoro.android.laiqu.ui.wallet.WalletMainActivity
import com.ixvoro.android.laiqu.ui.wallet.sendsms.SendSmsActivity
import com.ixvoro.android.laiqu.util.Md5Utils
import com.ixvoro.android.route.Router
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import java.util.Timer
import java.util.TimerTask

class ChangePwdActivity : AppCompatActivity(), BindingView<ActivityChangePwdBinding>, ChangePwdContract.View2 {

    companion object {
        /**
         * initView compares the title extra with setPwdTitle by exact string match; any other
         * title, including none, gets the confirm-change button text and tips.
         */
        val setPwdTitle = "设置交易密码"
        val resetPwdTitle = "重置交易密码"
        val titleKey = "title"

        // 需要校验的参数
        val oldPwdKey = "orld_pwd"
        /**
         * smsKey is read only when oldPwdKey is absent, so a request carries the old password or
         * the SMS code, never both from this screen.
         */
        val smsKey = "sms"
    }

    /**
     * One instance lives for the whole activity: fields set in initView stay, and each Next tap
     * overwrites newTradePassword and walletUserId before submitting.
     */
    private val request = SetTransactionPwdReq()
    /**
     * Only the value "open_wallet" changes behaviour, in onPasswordChanged.
     */
    private var source: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private var title = ""

    override fun getPageTitle(): String? {
        return title
    }

    private lateinit var presenter: ChangePwdContract.Presenter

    /**
     * Returns the lateinit presenter, so it throws if called before initPresenter.
     */
    override fun getPresenter(): BasePresenter2 {
        return presenter
    }

    override fun setBinding(binding: ActivityChangePwdBinding?) {
        // A null binding throws NullPointerException here.
        this.binding = binding!!
    }

    override fun initPresenter() {
        presenter = ChangePwdPresenter(this)
    }


    override fun initView() {
        // Example: with extras orld_pwd="123456" and sms="8888", oldTradePassword becomes
        // md5Sign(walletUserId, "123456") and code stays unset.
        if (intent.getStringExtra(oldPwdKey) != null) {
            val userId = AccountUtil.getInstance().walletUserId
            val oldPwd = intent.getStringExtra(oldPwdKey)!!
            request.oldTradePassword = Md5Utils.md5Sign(userId, oldPwd)
        } else if (intent.getStringExtra(smsKey) != null) {
            request.code = intent.getStringExtra(smsKey)
        }
        if (intent.getStringExtra(SendSmsActivity.PAGE_FROM_KEY) != null) {
            source = intent.getStringExtra(SendSmsActivity.PAGE_FROM_KEY)
        }
        if (intent.getStringExtra(titleKey) != null) {
            title = intent.getStringExtra(titleKey)!!
        }
        supportActionBar?.title = title
        if (title == setPwdTitle) {
            binding.tvNext.text = "下一步"
            binding.tvChangePwdTips.text = resources.getString(R.string.change_pwd_tips)


        } else {
            binding.tvNext.text = "确认修改"
            binding.tvChangePwdTips.text = resources.getString(R.string.transaction_pwd)
        }
        // Created before any subscription is added below; getDisposables depends on this having
        // run.
        compositeDisposable = CompositeDisposable()
        // Puts 6 into the tips string resource, then renders the result as HTML.
        val sb = String.format(resources.getString(R.string.transaction_pwd_tips), 6)
        binding.tvTips.text = Html.fromHtml(sb)
        // Each tap logs an analytics event and then validates; a failed check has already shown a
        // toast and sends nothing.
        val subscribe1 = binding.tvNext.clicks().subscribe {
            AnalyticsTracker.onEvent(title, title)
            if (!checkInput()) {
                return@subscribe
            }
            val userId = AccountUtil.getInstance().walletUserId
            val pwd = binding.etPwd.text.toString()
            request.newTradePassword = Md5Utils.md5Sign(userId, pwd)
            request.walletUserId = AccountUtil.getInstance().walletUserId
            presenter.changePassword(request)
        }
        compositeDisposable.add(subscribe1)
        binding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.etPwd.requestFocus()
        // One-shot delay of 200 ms after requestFocus before asking for the soft keyboard.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                val imm = binding.etPwd.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.etPwd, 0)
            }
        }, 200)
        // The icon's selected state is the visibility flag: selected means plain text, unselected
        // means masked.
        val subscribe = binding.ivEyes.clicks().subscribe {
            if (binding.ivEyes.isSelected) {
                binding.ivEyes.isSelected = false
                binding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                binding.ivEyes.isSelected = true
                binding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            // Keeps the cursor at the end of the text after the transformation method changes.
            binding.etPwd.setSelection(binding.etPwd.text.length)
        }
        compositeDisposable.add(subscribe)
        // The same watcher sits on both fields, so editing either one re-evaluates the button
        // state.
        binding.etPwd.addTextChangedListener(textWatcher)


        binding.etSurePwd.transformationMethod = PasswordTransformationMethod.getInstance()

        val subscribe2 = binding.ivSureEyes.clicks().subscribe {
            if (binding.ivSureEyes.isSelected) {
                binding.ivSureEyes.isSelected = false
                binding.etSurePwd.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                binding.ivSureEyes.isSelected = true
                binding.etSurePwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            binding.etSurePwd.setSelection(binding.etSurePwd.text.length)
        }
        compositeDisposable.add(subscribe2)
        binding.etSurePwd.addTextChangedListener(textWatcher)
    }


    /**
     * Length is checked before equality. Example: "12345"/"123456" gives the six-digit toast;
     * "123456"/"123457" gives the mismatch toast; "123456"/"123456" passes.
     */
    private fun checkInput(): Boolean {

        if (binding.etPwd.text.toString().length < 6 || binding.etSurePwd.text.toString().length < 6)
        {
            ToastUtil.show("请输入6位数字")
            return false
        }


        if (binding.etPwd.text.toString() != binding.etSurePwd.text.toString()) {
            ToastUtil.show("密码不一致，请重新输入")
            return false
        }


        return true
    }


    /**
     * Only onTextChanged acts; the other two callbacks are empty.
     */
    private val textWatcher = object : TextWatcher {

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            refreshNextButton()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun afterTextChanged(s: Editable) {
        }
    }

    // 当两个编辑框都有内容时，底部按钮才显示可点击状态
    private fun refreshNextButton() {
        // Only non-emptiness matters here; the six-character and match rules are applied later in
        // checkInput.
        if (!TextUtils.isEmpty(binding.etPwd.text) && !TextUtils.isEmpty(binding.etSurePwd.text)) {
            binding.tvNext.isSelected = true
            binding.tvNext.isClickable = true
        } else {
            binding.tvNext.isSelected = false
            binding.tvNext.isClickable = false
        }
    }

    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var compositeDisposable: CompositeDisposable


    override fun getDisposables(): CompositeDisposable {
        return compositeDisposable
    }

    override fun getViewContext(): Context {
        return this
    }

    /**
     * Called by the presenter after a successful request; it optionally opens the wallet home,
     * then notifies RxBus listeners and closes this screen.
     */
    override fun onPasswordChanged() {
        // 从开通钱包页面跳转过来
        if (source == "open_wallet") {
            // 则跳转到钱包主页面
            val from2 = Intent()
            from2.setClass(viewContext, WalletMainActivity::class.java)
            startActivity(from2)
        }
        // Posted on every success, whatever the source, so other screens can react to the new
        // password.
        RxBus.getInstance().post(AppEvents.TradePwdChangedEvent())
        finish()
    }

    override fun showError(code: Int, msg: String) {
        // Code 2003 shows a non-cancelable dialog offering device verification and no toast; every
        // other code only toasts msg.
        if (code == 2003) {
            AlertDialog.Builder(this)
                    .setTitle("安全设备认证")
                    .setMessage("当前设备不是安全设备。\n请通过手机号进行认证。")
                    .setCancelable(false)
                    .setPositiveButton("去认证", ValidateDeviceListener)
                    .setNegativeButton("取消", null)
                    .show()
            return
        }
        ToastUtil.show(msg)
    }

    /**
     * Singleton listener with no activity reference; it reads the mobile number from AccountUtil
     * at click time, not when the dialog is built.
     */
    private object ValidateDeviceListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // Opens the SMS verification screen by route path, passing the mobile number and
            // VERIFY_SMS_TYPE "validateDevice".
            Router.build("/verify/SmsVerifyActivity")
                    .withString("mobile", AccountUtil.getInstance().userInfo.mobile)
                    .withString("VERIFY_SMS_TYPE", "validateDevice")
                    .navigate()
        }
    }

    private lateinit var binding: ActivityChangePwdBinding
    override fun getLayoutId(): Int {
        return R.layout.activity_change_pwd
    }
}
