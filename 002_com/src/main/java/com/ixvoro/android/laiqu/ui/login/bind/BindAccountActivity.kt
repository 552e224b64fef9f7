/*
 * Links an account to a login code passed in by the caller. The code and nickname come from the
 * launching intent, and the username and password fields are prefilled from AccountUtil. A
 * throttled button click checks both fields and then asks the presenter to bind. setBinding and
 * initPresenter must run before initView, which uses both lateinit fields. On success,
 * onBindSuccess hands the same code back to the caller as the result and closes the screen.
 */
package com.ixvoro.android.laiqu.ui.login.bind

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.ixvoro.android.laiqu.R
import com.ixvoro.android.laiqu.base.util.AccountUtil
import com.ixvoro.android.laiqu.base.util.KeyboardUtil
import com.ixvoro.android.laiqu.base.util.MoneyFormatter
import com.ixvoro.android.laiqu.base.util.ToastUtil
import com.ixvoro.android.laiqu.databinding.BindWxAccountBinding
import com.ixvoro.android.laiqu.ui.BaseView
import com.ixvoro.android.laiqu.ui.base.BasePresenter2
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class BindAccountActivity : AppCompatActivity(), BaseView<BindWxAccountBinding>, BindContract.View2 {
    private lateinit var nickName: String
    private lateinit var mBinding: BindWxAccountBinding
    private lateinit var mPresenter: BindContract.Presenter
    private lateinit var compositeDisposable: CompositeDisposable
    lateinit private var title: String
    override fun getPageTitle(): String {
        title = resources.getString(R.string.bind_account_title)
        // Returns the title followed by "::" and an empty suffix, so a title of "Bind" gives
        // "Bind::"; the title is also kept in the field.
        return String.format("%s::%s", title, "")
    }

    override fun getPresenter(): BasePresenter2 {
        return mPresenter as BasePresenter2
    }

    override fun getLayoutId(): Int {
        return R.layout.bind_wx_account
    }

    override fun setBinding(binding: BindWxAccountBinding){
        mBinding = binding
    }

    override fun initPresenter() {
        mPresenter = BindAccountPresenter(this)
    }

    override fun initView(){
        compositeDisposable = CompositeDisposable()
        // The caller must put a "code" string extra in the intent; if it is absent, the !! makes
        // initView throw a NullPointerException.
        code = intent.getStringExtra("code")!!
        // A missing nickname becomes an empty string, so the hint below still formats.
        nickName = intent.getStringExtra("nickname") ?: ""


        mBinding.tvTitle.text = resources.getString(R.string.bind_account_title)
        var hint = resources.getString(R.string.bind_account_hint)
        // The hint resource is a format template; the nickname is put into it, and
        // MoneyFormatter.format is then applied to the result.
        mBinding.tvTitleHint.text = MoneyFormatter.format(String.format(hint, nickName))


        mBinding.etUserName.setText(AccountUtil.getInstance().getAccount())
        // Puts the cursor after the prefilled account; skipped when there is no stored account.
        if (!TextUtils.isEmpty(AccountUtil.getInstance().getAccount())) {
            mBinding.etUserName.setSelection(AccountUtil.getInstance().getAccount().length)
        }
        mBinding.etPassword.setText(AccountUtil.getInstance().getPassword())

        // Only the first click in each 300 ms window is handled, so a quick double tap sends one
        // bind request; the subscription is kept in compositeDisposable, which getDisposables
        // exposes.
        compositeDisposable.add(mBinding.btnBind.clicks()
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    KeyboardUtil.hideKeyboard(window.decorView)
                    // The password is checked only after the account passes, so at most one error
                    // toast shows per click.
                    if (isAccountValid(mBinding.etUserName.text)) {
                        if (isPasswordValid(mBinding.etPassword.text)) {
                            mPresenter.bindAccount(mBinding.etUserName.text.toString(), mBinding.etPassword.text.toString(), code)
                        }
                    }
                })
    }

    override fun getDisposables(): CompositeDisposable {
        return compositeDisposable
    }

    /**
     * This is assigned in initView and read in onBindSuccess and the click handler, so initView
     * must run first.
     */
    private lateinit var  code: String

    override fun onBindSuccess() {
        val intent = Intent()
        // Returns the code received at launch, unchanged, to the caller with RESULT_OK.
        intent.putExtra("code", code)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun getViewContext(): Context {
        return this
    }

    /**
     * Rejects an empty name or one containing a ' ' character (tabs are not checked), showing a
     * toast and focusing the field; for example "ab c" fails and "abc" passes.
     */
    private fun isAccountValid(userName: CharSequence): Boolean {
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.show("请输入账号")
            mBinding.etUserName.requestFocus()
            return false
        }
        else if (userName.toString().contains(" ")) {
            ToastUtil.show("账号错误，不能含有空格")
            mBinding.etUserName.requestFocus()
            return false
        }
        return true
    }

    /**
     * Applies the same rules as isAccountValid to the password field.
     */
    private fun isPasswordValid(password: CharSequence): Boolean {
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show("请输入密码")
            mBinding.etPassword.requestFocus()
            return false
        }
        else if (password.toString().contains(" ")) {
            ToastUtil.show("密码错误，不能含有空格")
            mBinding.etPassword.requestFocus()
            return false
        }
        return true
    }
}
