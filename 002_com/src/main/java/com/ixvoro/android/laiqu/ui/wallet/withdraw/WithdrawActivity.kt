/*
 * Runs the wallet withdrawal screen. It reads the wallet info passed in the intent, lets the user
 * choose a WeChat or Alipay payout, limits what can be typed as the amount, and shows a fee
 * preview based on the rate the presenter loads. Confirming checks the amount against the minimum,
 * the maximum and the balance, then asks the presenter to create an order. showOrderNumber
 * receives the order id, collects the trade password and submits the withdrawal; onWithdrawSuccess
 * opens the result screen. walletInfo, withdrawRate and payType are shared by all of these steps,
 * and mPresenter and mBinding must be assigned before initView runs.
 */
package com.ixvoro.android.laiqu.ui.wallet.withdraw

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.ixvoro.android.laiqu.R
import com.ixvoro.android.laiqu.base.config.SPConfig
import com.ixvoro.android.laiqu.base.util.AccountUtil
import com.ixvoro.android.laiqu.base.util.MoneyFormatter
import com.ixvoro.android.laiqu.base.util.ToastUtil
import com.ixvoro.android.laiqu.databinding.ActivityWithdrawBinding
import com.ixvoro.android.laiqu.model.request.wallet.CreateWithdrawOrderReq
import com.ixvoro.android.laiqu.model.request.wallet.WithdrawReq
import com.ixvoro.android.laiqu.model.response.wallet.WalletInfoResp
import com.ixvoro.android.laiqu.model.response.wallet.WalletWithdrawRateResp
import com.ixvoro.android.laiqu.ui.BaseView
import com.ixvoro.android.laiqu.ui.base.BasePresenter
import com.ixvoro.android.laiqu.ui.wallet.WithdrawResultActivity
import com.ixvoro.android.laiqu.util.Md5Utils
import com.ixvoro.android.laiqu.widget.EnterTransactionPwdDialog
import com.ixvoro.android.laiqu.widget.WithdrawTypePopup
import com.ixvoro.android.route.Router
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable

class WithdrawActivity : AppCompatActivity(), BaseView<ActivityWithdrawBinding>, WithdrawContract.View2 {
    private lateinit var mBinding: ActivityWithdrawBinding
    private lateinit var mPresenter: WithdrawContract.Presenter
    private lateinit var mCompositeDisposable: CompositeDisposable
    /**
     * Stays null when the intent has no extra. In that case the balance check compares against
     * 0.0, and the type rows keep their layout defaults.
     */
    private var walletInfo: WalletInfoResp? = null

    /**
     * Null until showRate runs. While it is null, updateMoneyInfo keeps the confirm button
     * unselected, so confirm clicks are ignored.
     */
    private var withdrawRate: WalletWithdrawRateResp? = null

    /**
     * 0 selects WeChat and 1 selects Alipay. It decides the labels, the order's dealType (WXBAR or
     * ALIBAR) and the platformName sent with the withdrawal.
     */
    private var payType = 0

    companion object {
        /**
         * Key of the serializable extra that initView casts to WalletInfoResp.
         */
        var walletKey = "wallet"
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    override fun setBinding(binding: ActivityWithdrawBinding?) {
        // Throws if the binding is null, because every later view access relies on it.
        this.mBinding = binding!!
    }

    override fun getPresenter(): BasePresenter<*> {
        return mPresenter as BasePresenter<*>
    }

    override fun getPageTitle() = "提现"

    override fun getViewContext(): Context {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_withdraw
    }

    override fun initView() {
        // The extra is read twice. A value of any other type would make the cast throw.
        if (intent.getSerializableExtra(walletKey) != null) {
            walletInfo = (intent.getSerializableExtra(walletKey)) as WalletInfoResp
        }

        mCompositeDisposable = CompositeDisposable()

        // Hides the keyboard when the amount field loses focus. The change-type click clears focus
        // first, which triggers this listener.
        mBinding.editMoney.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }

        val changeDisposable = mBinding.tvChangeType.clicks().subscribe {
            mBinding.editMoney.clearFocus()
            var popup = WithdrawTypePopup(this)
            popup.setOnSelectListener(object : WithdrawTypePopup.WithdrawTypeListener() {
                override fun onSelected(model: WithdrawTypePopup.WithdrawTypeItem) {
                    payType = model.type
                    // Saves the choice so that refreshWithdrawType can restore it on a later
                    // visit, when both accounts are bound.
                    SPConfig.getInstance().setWithdrawType(payType)
                    if (model.type == 0) {
                        mBinding.tvWithdrawType.text = getString(R.string.withdraw_by_wechat)
                        mBinding.ivWithdrawIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_wechat_withdraw))
                    } else {
                        mBinding.tvWithdrawType.text = getString(R.string.withdraw_by_alipay)
                        mBinding.ivWithdrawIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_alipay_withdraw))
                    }
                    mBinding.tvAccount.text = model.account
                }
            })
            // The list is empty unless both accounts are bound. In the other cases
            // refreshWithdrawType has already hidden this switch.
            popup.setItems(buildWithdrawItems())
            popup.showAt(window.decorView)
        }
        mCompositeDisposable.add(changeDisposable)

        mBinding.editMoney.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Left-aligns an empty field so the hint shows, and centres typed text. Each
                // change then redoes the fee preview.
                if (TextUtils.isEmpty(mBinding.editMoney.text.toString())) {
                    mBinding.editMoney.gravity = Gravity.LEFT
                } else {
                    mBinding.editMoney.gravity = Gravity.CENTER
                }
                updateMoneyInfo(mBinding.editMoney.text.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The limits apply only while the field has focus. The setText calls below
                // re-enter this method with text that already meets the rules, so they do not
                // loop.
                if (mBinding.editMoney.hasFocus()) {
                    if (s.toString() == ".") {
                        mBinding.editMoney.setText("")
                    }
                    if (s.toString().contains(".")) {
                        // Six or more digits before the dot clear the whole field. For example,
                        // "123456.7" becomes empty.
                        if (s.toString().indexOf(".") > 5) {
                            mBinding.editMoney.setText("")
                        } else if (s!!.length - 1 - s.toString().indexOf(".") > 2) {
                            val subSequence = s.toString()
                                    .subSequence(0,
                                            s.toString().indexOf(".") + 3)
                            mBinding.editMoney.setText(subSequence)
                            mBinding.editMoney.setSelection(subSequence.length)
                        }
                    } else {
                        // Without a dot, the whole part is capped at five digits. For example,
                        // "123456" becomes "12345".
                        if (s!!.length > 5) {
                            val subSequence = s.toString()
                                    .subSequence(0, 5)
                            mBinding.editMoney.setText(subSequence)
                            mBinding.editMoney.setSelection(subSequence.length)
                        }
                    }
                }
            }

        })

        val disposable = mBinding.tvSureWithdraw.clicks()
                .subscribe {
                    // The button is selected only when updateMoneyInfo saw a non-empty amount and
                    // a loaded rate. That also keeps withdrawRate non-null in checkWithdrawInput.
                    if (!mBinding.tvSureWithdraw.isSelected) {
                        return@subscribe
                    }
                    if (checkWithdrawInput()) {
                        val req = CreateWithdrawOrderReq()
                        req.businessType = 1
                        if (payType == 0) {
                            req.dealType = "WXBAR"
                        } else {
                            req.dealType = "ALIBAR"
                        }
                        req.totalFee = mBinding.editMoney.text.toString().toDouble()
                        // The order is sent through the presenter. Its replies come back through
                        // the View2 callbacks below.
                        mPresenter.createOrder(req)
                    }
                }
        mCompositeDisposable.add(disposable)
        refreshWithdrawType()
        // Until the rate arrives, any typed amount leaves the confirm button inactive.
        mPresenter.loadWithdrawRate()
    }

    private fun buildWithdrawItems(): List<WithdrawTypePopup.WithdrawTypeItem> {
        var list = ArrayList<WithdrawTypePopup.WithdrawTypeItem>()

        if (walletInfo != null) {
            if (!TextUtils.isEmpty(walletInfo!!.weixinusername) && !TextUtils.isEmpty(walletInfo!!.alipaybindaccountname)) {
                // The third argument marks the item for the current payType as chosen in the
                // popup.
                list.add(WithdrawTypePopup.WithdrawTypeItem(0, true, payType == 0, walletInfo!!.weixinusername))
                list.add(WithdrawTypePopup.WithdrawTypeItem(1, true, payType == 1, walletInfo!!.alipaybindaccountname))
            }
        }
        return list
    }

    private fun updateMoneyInfo(money: String?) {
        // Worked example: amount "100" with WithDrawRate "0.006" gives a fee r = 0.6 and a real
        // amount rm = 99.4. A blank rate string makes the fee 0. The larger text size is used only
        // while a valid preview is shown.
        if (!TextUtils.isEmpty(money) && withdrawRate != null) {
            mBinding.tvSureWithdraw.isSelected = true

            mBinding.editMoney.setTextSize(18f)
            val d = money!!.toDouble()
            val r = if (!TextUtils.isEmpty(withdrawRate!!.WithDrawRate)) d * withdrawRate!!.WithDrawRate!!.toDouble() else 0.0
            val rm = d - r
            mBinding.tvWithDrawMoney.text = "提现金额：" + MoneyFormatter.format(d) + "元"
            mBinding.tvHandlingFee.text = "手续费：" + MoneyFormatter.format(r) + "元"
            val rawString = resources.getString(R.string.withdraw_real_money)
            val showMoneyStr = String.format(rawString, MoneyFormatter.format(rm))
            mBinding.tvRealMoney.text = Html.fromHtml(showMoneyStr)
            mBinding.clWithdrawDetail.visibility = View.VISIBLE
        } else {
            mBinding.clWithdrawDetail.visibility = View.GONE
            mBinding.tvSureWithdraw.isSelected = false
            mBinding.editMoney.setTextSize(15f)
        }
    }

    /**
     * Runs the checks in order and stops at the first failure, showing its toast. A null rate
     * limit counts as 0.0, and so does a null balance.
     */
    private fun checkWithdrawInput(): Boolean {
        if (TextUtils.isEmpty(mBinding.editMoney.text.toString())) {
            ToastUtil.show("请输入提现金额")
            return false
        }

        if (mBinding.editMoney.text.toString().toDouble() < withdrawRate?.minWithDrawAmount?.toDouble() ?: 0.0) {
            ToastUtil.show("最小提现金额为" + withdrawRate!!.minWithDrawAmount + "元")
            return false
        }

        if (mBinding.editMoney.text.toString().toDouble() > withdrawRate?.maxWithDrawAmount?.toDouble() ?: 0.0) {
            ToastUtil.show("当日最高提现金额为" + withdrawRate!!.maxWithDrawAmount + "元")
            return false
        }

        // When walletInfo is null the balance is taken as 0.0, so any positive amount is reported
        // as insufficient.
        if (mBinding.editMoney.text.toString().toDouble() > walletInfo?.usablebalance ?: 0.0) {
            ToastUtil.show("提现余额不足")
            return false
        }

        return true
    }

    private fun refreshWithdrawType() {
        // With both accounts bound, the saved preference wins and the switch is shown. With only
        // one bound, that one is forced and the switch is hidden. With neither bound, payType
        // keeps its value and the WeChat row shows an empty account.
        if (walletInfo != null) {
            if (!TextUtils.isEmpty(walletInfo?.weixinusername) && !TextUtils.isEmpty(walletInfo?.alipaybindaccountname)) {
                payType = SPConfig.getInstance().withdrawType
                mBinding.tvChangeType.visibility = View.VISIBLE
            } else if (!TextUtils.isEmpty(walletInfo?.weixinusername)) {
                payType = 0
                mBinding.tvChangeType.visibility = View.GONE
            } else if (!TextUtils.isEmpty(walletInfo?.alipaybindaccountname)) {
                payType = 1
                mBinding.tvChangeType.visibility = View.GONE
            }

            // A saved preference other than 0 or 1 matches neither branch, so the labels are left
            // untouched.
            if (payType == 0) {
                mBinding.tvWithdrawType.text = getString(R.string.withdraw_by_wechat)
                mBinding.tvAccount.text = walletInfo?.weixinusername
                mBinding.ivWithdrawIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_wechat_withdraw))
            } else if (payType == 1) {
                payType = 1
                mBinding.tvWithdrawType.text = getString(R.string.withdraw_by_alipay)
                mBinding.tvAccount.text = walletInfo?.alipaybindaccountname
                mBinding.ivWithdrawIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_alipay_withdraw))
            }
        }
    }

    override fun getDisposables(): CompositeDisposable {
        return mCompositeDisposable
    }

    override fun initPresenter() {
        mPresenter = WithdrawPresenter(this)
    }

    override fun showRate(rateInfo: WalletWithdrawRateResp) {
        // Storing the rate does not redo the preview. An amount typed before the rate arrived only
        // enables confirm after the text changes again.
        withdrawRate = rateInfo
        // The stored rate is a fraction and is shown as a percent. For example, "0.006" is
        // displayed as 0.6.
        val rate: Double = if (!TextUtils.isEmpty(rateInfo.WithDrawRate)) rateInfo.WithDrawRate!!.toDouble() * 100.0 else 0.0
        var rawString = resources.getString(R.string.withdraw_rate)
        // The maximum is inserted as the raw string the server returned. It is not passed through
        // MoneyFormatter.
        var showMoneyStr = String.format(rawString, rateInfo.maxWithDrawAmount)
        mBinding.tvRate.text = Html.fromHtml(showMoneyStr)
        rawString = resources.getString(R.string.withdraw_fee)
        showMoneyStr = String.format(rawString, MoneyFormatter.formatString(rate.toString()))
        mBinding.tvFee.text = Html.fromHtml(showMoneyStr)
    }

    override fun showOrderNumber(orderId: String) {
        val dialog = EnterTransactionPwdDialog(this)
        dialog.setOnTextFinishListener(object : EnterTransactionPwdDialog.OnTextFinishListener {
            override fun onTextFinish(text: String?) {
                // An empty entry does nothing, and no request is sent.
                if (!TextUtils.isEmpty(text)) {
                    val req = WithdrawReq()
                    req.orderId = orderId
                    var userId = AccountUtil.getInstance().walletUserId
                    // The trade password is sent as md5Sign of the wallet user id and the entered
                    // text, never as the typed text.
                    req.tradePassword = Md5Utils.md5Sign(userId, text!!)
                    if (payType == 0) {
                        req.platformName = "微信"
                        // The account name is taken from walletInfo. It is null if the wallet info
                        // is missing.
                        req.name = walletInfo?.weixinusername
                    } else {
                        req.platformName = "支付宝"
                        req.name = walletInfo?.alipaybindaccountname
                    }
                    mPresenter.withdraw(req)
                }
            }
        })
        dialog.show()
    }

    override fun onWithdrawSuccess() {
        val intent = Intent()
        intent.setClass(this, WithdrawResultActivity::class.java)
        startActivity(intent)
        // Finishing removes this screen, so going back from the result page does not return to the
        // form.
        finish()
    }

    /**
     * Stateless singleton that opens SMS verification with the user's mobile and the
     * "validateDevice" type.
     */
    private object SmsVerifyClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            Router.build("/verify/SmsVerifyActivity")
                    .withString("mobile", AccountUtil.getInstance().userInfo.mobile)
                    .withString("VERIFY_SMS_TYPE", "validateDevice")
                    .navigate()
        }
    }

    override fun showErrorMessage(msg: String) {
        // The msg argument is ignored. Every error shows the same non-cancelable
        // device-verification dialog, whose positive button starts SmsVerifyClickListener and
        // whose negative button only dismisses it.
        AlertDialog.Builder(this)
                .setTitle("安全设备认证")
                .setMessage("当前设备不是安全设备。\n请通过手机号进行认证。")
                .setCancelable(false)
                .setPositiveButton("去认证", SmsVerifyClickListener)
                .setNegativeButton("取消", null)
                .show()
    }

    override fun onWalletDisabled() {
        // Closes the screen with no message shown.
        this.finish()
    }
}
