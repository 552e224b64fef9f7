/*
 * Shows the static withdrawal-success screen from activity_withdraw_result, with no presenter and
 * no subscriptions of its own. It only fills the BaseBindingView hooks: it stores the binding,
 * creates an empty CompositeDisposable in initData for getDisposables, and returns null from
 * getPresenter.
 */
package com.ixvoro.android.laiqu.ui.wallet

import androidx.appcompat.app.AppCompatActivity
import com.ixvoro.android.laiqu.R
import com.ixvoro.android.laiqu.databinding.ActivityWithdrawResultBinding
import com.ixvoro.android.laiqu.ui.BaseBindingView
import com.ixvoro.android.laiqu.ui.base.BasePresenter2
import io.reactivex.disposables.CompositeDisposable

// 提现成功页面
class WithdrawResultActivity : AppCompatActivity(), BaseBindingView<ActivityWithdrawResultBinding> {

    private lateinit var binding: ActivityWithdrawResultBinding
    /**
     * Created in initData; getDisposables throws if it is called before that.
     */
    private lateinit var mCompositeDisposable: CompositeDisposable

    private val title: String
        get() = "提现成功"

    override fun getPageTitle(): String {
        return title
    }

    override fun initPresenter() {
        // 无需 Presenter
    }

    override fun setBinding(binding: ActivityWithdrawResultBinding?) {
        // A null binding throws NullPointerException here.
        this.binding = binding!!
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_withdraw_result
    }

    override fun initData() {
        mCompositeDisposable = CompositeDisposable()
    }

    override fun getDisposables(): CompositeDisposable {
        return mCompositeDisposable
    }

    override fun getPresenter(): BasePresenter2? {
        return null
    }
}
