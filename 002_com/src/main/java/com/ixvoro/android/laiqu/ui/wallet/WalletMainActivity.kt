/*
 * Shows the wallet balance and the bound WeChat and Alipay accounts, and routes the page's clicks
 * either to the presenter or to other screens. Wallet data comes from a serializable intent extra,
 * or from loadWalletInfo when that extra is absent, and showWalletInfo caches it in walletInfo.
 * Click handlers read that cache to choose between binding and unbinding. Unbinding collects the
 * transaction password in a dialog for verifyTransactionPwd; showUnbindDialog then closes that
 * dialog, asks for confirmation and sends an UnBindReq to unbindAccount. All click and RxBus
 * subscriptions go into one CompositeDisposable, which getDisposables exposes.
 */
package com.ixvoro.android.laiqu.ui.wallet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.ixvoro.android.laiqu.R
import com.ixvoro.android.laiqu.base.analytics.AnalyticsTracker
import com.ixvoro.android.laiqu.base.util.MoneyFormatter
import com.ixvoro.android.laiqu.base.util.RxBus
import com.ixvoro.android.laiqu.base.util.ToastUtil
import com.ixvoro.android.laiqu.databinding.ActivityWalletMainBinding
import com.ixvoro.android.laiqu.event.AppEvents
import com.ixvoro.android.laiqu.model.request.wallet.UnBindReq
import com.ixvoro.android.laiqu.model.response.wallet.WalletInfoResp
import com.ixvoro.android.laiqu.ui.BaseBindingView
import com.ixvoro.android.laiqu.ui.base.BasePresenter2
import com.ixvoro.android.laiqu.ui.wallet.editPwd.EditTransactionPwdActivity
import com.ixvoro.android.laiqu.ui.wallet.trace.WalletTraceActivity
import com.ixvoro.android.laiqu.ui.wallet.withdraw.WithdrawActivity
import com.ixvoro.android.laiqu.util.AlipayUtil
import com.ixvoro.android.laiqu.widget.EnterTransactionPwdDialog
import com.ixvoro.android.route.Router
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable
import java.io.Serializable

// 我的钱包主页
class WalletMainActivity : AppCompatActivity(), BaseBindingView<ActivityWalletMainBinding>, WalletContract.WalletView {

    /**
     * Intent extra name read in initData; getWalletInfoKey lets other screens put the extra under
     * the same name.
     */
    companion object {
        private var walletInfoKey = "wallet_info"

        fun getWalletInfoKey(): String {
            return walletInfoKey
        }
    }

    /**
     * Every AnalyticsTracker event on this page uses this as its page name.
     */
    private val title: String
        get() = "来取钱包"

    /**
     * These three lateinit fields are set by initPresenter, setBinding and initData. Reading one
     * earlier throws UninitializedPropertyAccessException, so initData and getDisposables depend
     * on those having run first.
     */
    private lateinit var mPresenter: WalletContract.WalletActions
    private lateinit var mBinding: ActivityWalletMainBinding
    private lateinit var mCompositeDisposable: CompositeDisposable
    /**
     * Last wallet state received. It is null until the extra or showWalletInfo supplies one, and
     * the row click handlers treat null as "nothing bound".
     */
    private var walletInfo: WalletInfoResp? = null

    // 验证密码
    private var pwdDialog: EnterTransactionPwdDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getPageTitle(): String {
        return "来取钱包"
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Id 1 is the value onOptionsItemSelected checks to open the help page.
        menu!!.add(0, 1, 0, "帮助").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 1) {
            AnalyticsTracker.onEvent(title, "帮助")
            Router.build("/web/BestWebActivity")
                .withString("bartitle", "帮助")
                .withString("url", resources.getString(R.string.wallet_help_url)).navigate()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getPresenter(): BasePresenter2 {
        return mPresenter
    }

    override fun setBinding(binding: ActivityWalletMainBinding?) {
        // A null binding throws NullPointerException here.
        this.mBinding = binding!!
    }

    override fun initPresenter() {
        mPresenter = WalletPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wallet_main
    }

    override fun getViewContext(): Context {
        return this
    }

    override fun initData() {
        // The extra is optional. When present, the page renders it at the end of initData and
        // skips loadWalletInfo.
        if (null != intent.getSerializableExtra(walletInfoKey)) {
            walletInfo = intent.getSerializableExtra(walletInfoKey) as WalletInfoResp
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mCompositeDisposable = CompositeDisposable()

        // A null walletInfo or an empty weixinusername counts as unbound. Otherwise the password
        // dialog opens and passes its entered text, the label 微信 and the bound name to
        // verifyTransactionPwd.
        mCompositeDisposable.add(mBinding.clWechat.clicks().subscribe {
            if (!TextUtils.isEmpty(walletInfo?.weixinusername)) {
                AnalyticsTracker.onEvent(title, "解绑微信")
                pwdDialog = EnterTransactionPwdDialog(this as Activity)
                pwdDialog!!.setOnTextFinishListener(object : EnterTransactionPwdDialog.OnTextFinishListener {
                    override fun onTextFinish(pwd: String?) {
                        // The !! cannot fail because the dialog only opens after walletInfo was
                        // non-null, and showWalletInfo only ever assigns non-null values. The name
                        // is read when the password is finished, so a refresh in between changes
                        // which account is sent.
                        mPresenter.verifyTransactionPwd("微信", walletInfo!!.weixinusername, pwd)
                    }
                })
                pwdDialog!!.show()
            } else {
                AnalyticsTracker.onEvent(title, "绑定微信")
                AlipayUtil.authorize()
            }
        })

        // Same pattern as the WeChat row, keyed on alipaybindaccountname. The unbound case asks
        // the presenter to bindAlipay.
        mCompositeDisposable.add(mBinding.clAlipay.clicks().subscribe {
            if (!TextUtils.isEmpty(walletInfo?.alipaybindaccountname)) {
                AnalyticsTracker.onEvent(title, "解绑支付宝")
                pwdDialog = EnterTransactionPwdDialog(this as Activity)
                pwdDialog!!.setOnTextFinishListener(object : EnterTransactionPwdDialog.OnTextFinishListener {
                    override fun onTextFinish(pwd: String?) {
                        mPresenter.verifyTransactionPwd("支付宝", walletInfo!!.alipaybindaccountname, pwd)
                    }
                })
                pwdDialog!!.show()
            } else {
                AnalyticsTracker.onEvent(title, "绑定支付宝")
                mPresenter.bindAlipay()
            }
        })

        // 购买套餐
        mCompositeDisposable.add(mBinding.tvBuy.clicks().subscribe {
            AnalyticsTracker.onEvent(title, "购买套餐")
            Router.build("/communication/activity/recharge/PackageActivity").navigate()
        })

        mCompositeDisposable.add(mBinding.tvWithdraw.clicks().subscribe {
            AnalyticsTracker.onEvent(title, "提现")
            // Taps are ignored until wallet info is known. Withdrawal is blocked only when both
            // account names are empty; for example, weixinusername "" with alipaybindaccountname
            // "x" still proceeds.
            if (walletInfo == null) return@subscribe
            if (null == walletInfo || TextUtils.isEmpty(walletInfo!!.weixinusername) && TextUtils.isEmpty(walletInfo!!.alipaybindaccountname)) {
                ToastUtil.show("请先绑定提现账号")
                return@subscribe
            }
            val intent = Intent()
            intent.setClass(this, WithdrawActivity::class.java)
            // The withdraw page receives the cached WalletInfoResp, so it sees the state last
            // shown here.
            intent.putExtra(WithdrawActivity.walletKey, walletInfo as Serializable)
            startActivity(intent)
        })

        // 修改交易密码
        mCompositeDisposable.add(mBinding.llChangePwd.clicks().subscribe {
            AnalyticsTracker.onEvent(title, "修改交易密码")
            val intent = Intent()
            intent.setClass(this, EditTransactionPwdActivity::class.java)
            startActivity(intent)
        })

        // 来取记录
        mCompositeDisposable.add(mBinding.llHistory.clicks().subscribe {
            startActivity(Intent(this, WalletTraceActivity::class.java))
        })

        // App-wide events also feed this page. A paid wallet triggers refreshWallet, a disabled
        // wallet closes the page, and a non-empty WeChat auth code goes to loginWechat. These
        // subscriptions end together with the click subscriptions in mCompositeDisposable.
        mCompositeDisposable.add(RxBus.getInstance().toObservable(AppEvents.WalletPaidEvent::class.java).subscribe {
            mPresenter.refreshWallet()
        })

        mCompositeDisposable.add(RxBus.getInstance().toObservable(AppEvents.WalletDisabledEvent::class.java).subscribe {
            finish()
        })

        mCompositeDisposable.add(RxBus.getInstance().toObservable(AppEvents.WechatAuthEvent::class.java).subscribe { getWechatAuthCodeEvent ->
            val authCode = getWechatAuthCodeEvent.code
            if (!TextUtils.isEmpty(authCode)) {
                mPresenter.loginWechat(authCode)
            }
        })

        // Only one source is used at start: the intent extra if present, otherwise a presenter
        // load.
        if (walletInfo == null) {
            mPresenter.loadWalletInfo()
        } else {
            showWalletInfo(walletInfo as WalletInfoResp)
        }
    }

    // 弹解绑微信或支付宝询问框
    override fun showUnbindDialog(platformName: String, account: String?, token: String?) {
        // pwdDialog is still null if no unbind click has happened. The open password dialog is
        // closed so the confirmation does not sit behind it.
        if (pwdDialog != null && pwdDialog!!.isShowing) {
            pwdDialog!!.dismiss()
        }
        AlertDialog.Builder(this).setTitle("是否确认解绑?")
            .setMessage("当前账号：" + account + "\n解绑后，提现需重新绑定账号。")
            .setPositiveButton("确认解绑") { _, _ ->
                val unBind = UnBindReq(token, platformName)
                mPresenter.unbindAccount(unBind)
            }
            .setNegativeButton("关闭", null).show()
    }

    override fun getDisposables(): CompositeDisposable {
        return mCompositeDisposable
    }

    // 刷新钱包信息
    override fun showWalletInfo(info: WalletInfoResp) {
        // The cache is updated before rendering so later clicks and onResume use the newest data.
        walletInfo = info

        mBinding.tvMoney.text = MoneyFormatter.format(info.usablebalance)

        // Each account row has two states: a bound name shown with 解绑账号, or an empty name hidden
        // with GONE and labelled 去绑定. The click handlers use the same emptiness test, so the label
        // always matches the action a tap takes.
        if (!TextUtils.isEmpty(info.weixinusername)) {
            mBinding.tvWechatAccount.text = info.weixinusername
            mBinding.tvWechatBind.text = "解绑账号"
            mBinding.tvWechatAccount.visibility = View.VISIBLE
        } else {
            mBinding.tvWechatAccount.text = ""
            mBinding.tvWechatBind.text = "去绑定"
            mBinding.tvWechatAccount.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(info.alipaybindaccountname)) {
            mBinding.tvAlipayAccount.text = info.alipaybindaccountname
            mBinding.tvAlipayBind.text = "解绑账号"
            mBinding.tvAlipayAccount.visibility = View.VISIBLE
        } else {
            mBinding.tvAlipayAccount.text = ""
            mBinding.tvAlipayBind.text = "去绑定"
            mBinding.tvAlipayAccount.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-renders the cached info when returning to the page; it does nothing while no data has
        // arrived.
        walletInfo?.let { showWalletInfo(it) }
    }
}
