/*
 * Confirmation screen for opening the wallet. The confirm button asks the presenter to open it,
 * and the presenter answers in one of two ways: it sends the user to password setup, or it shows a
 * dialog that leads to SMS device verification. Setup follows the same order as the other binding
 * views: initPresenter builds the presenter, setBinding stores the binding, and initView
 * subscribes both buttons and a WalletDisabledEvent listener into one CompositeDisposable. The
 * cancel button only records an analytics event and goes back.
 */
package com.ixvoro.android.laiqu.ui.wallet.openwallet

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.ixvoro.android.laiqu.R
import com.ixvoro.android.laiqu.event.AppEvents
import com.ixvoro.android.laiqu.base.analytics.AnalyticsTracker
import com.ixvoro.android.laiqu.base.util.AccountUtil
import com.ixvoro.android.laiqu.base.util.RxBus
import com.ixvoro.android.laiqu.databinding.ActivityOpenWalletBinding
import com.ixvoro.android.laiqu.ui.BaseBindingView
import com.ixvoro.android.laiqu.ui.base.BasePresenter2
import com.ixvoro.android.laiqu.ui.wallet.changepwd.ChangePwdActivity
import com.ixvoro.android.laiqu.ui.wallet.sendsms.SendSmsActivity
import com.ixvoro.android.route.Router
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.disposables.CompositeDisposable

/**
 * description ：开通钱包
 */
class OpenWalletActivity : AppCompatActivity(),
    BaseBindingView<ActivityOpenWalletBinding>,
    OpenWalletContract.View2 {

    /**
     * Created in initView; getDisposables must not be called before that.
     */
    private lateinit var mCompositeDisposable: CompositeDisposable

    private lateinit var mBinding: ActivityOpenWalletBinding

    private lateinit var mPresenter: OpenWalletContract.Presenter

    /**
     * A getter, so the string is produced on each read; it is both the page title and the
     * analytics page name.
     */
    val pageName: String
        get() = "来取钱包"

    override fun getPageTitle() = pageName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getPresenter(): BasePresenter2 {
        return mPresenter
    }

    override fun setBinding(binding: ActivityOpenWalletBinding?) {
        // The !! makes a null binding throw at once; initView reads tvCancel and tvSure from it.
        this.mBinding = binding!!
    }

    override fun initPresenter() {
        mPresenter = OpenWalletPresenter(this)
    }

    override fun initView() {
        mCompositeDisposable = CompositeDisposable()

        val d1 = mBinding.tvCancel.clicks().subscribe {
            AnalyticsTracker.onEvent(pageName, "不了，我再想想")
            onBackPressed()
        }
        mCompositeDisposable.add(d1)

        val d2 = mBinding.tvSure.clicks().subscribe {
            AnalyticsTracker.onEvent(pageName, "开通钱包")
            // The outcome comes back later through showSecureDeviceDialog or navigateToSetPwd.
            mPresenter.openWallet()
        }
        mCompositeDisposable.add(d2)

        // Closes this screen whenever a WalletDisabledEvent arrives on the bus.
        val d3 = RxBus.getInstance().toObservable(AppEvents.WalletDisabledEvent::class.java)
            .subscribe {
                finish()
            }
        mCompositeDisposable.add(d3)
    }

    override fun getDisposables(): CompositeDisposable {
        return mCompositeDisposable
    }

    /**
     * Tags the target with the set-password title and the origin marker, and does not finish, so
     * returning from password setup lands back here.
     */
    override fun navigateToSetPwd() {
        val intent = Intent()
        intent.setClass(getViewContext(), ChangePwdActivity::class.java)
        intent.putExtra(ChangePwdActivity.titleKey, ChangePwdActivity.setPwdTitle)
        intent.putExtra(SendSmsActivity.PAGE_FROM_KEY, "open_wallet")
        startActivity(intent)
    }

    override fun showSecureDeviceDialog(msg: String) {
        // The dialog text is fixed. Because it is not cancelable, back presses and outside taps do
        // not dismiss it; only its two buttons close it, and the cancel button has no listener
        // beyond that.
        AlertDialog.Builder(this)
            .setTitle("安全设备认证")
            .setMessage("当前设备不是安全设备。\n请通过手机号进行认证。")
            .setCancelable(false)
            .setPositiveButton("去认证", SecureDeviceClickListener)
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * It holds no state, so one shared object can serve every dialog. Each click reads the mobile
     * number from AccountUtil at that moment and routes to the SMS verify page with the
     * validateDevice type.
     */
    private object SecureDeviceClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            Router.build("/verify/SmsVerifyActivity")
                .withString("mobile", AccountUtil.getInstance().getUserInfo().mobile)
                .withString(
                    "VERIFY_SMS_TYPE",
                    "validateDevice"
                )
                .navigate()
        }
    }

    override fun getViewContext(): Context {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_open_wallet
    }
}
