/*
 * Shows one wallet transaction passed in as the parcelable extra "data", writing its fields
 * straight into views looked up by id in initData. The page has no presenter, binding or
 * disposables, so every value comes from that extra. tradeType decides both the type label and
 * which optional detail rows are made visible. If the extra is missing, the layout is left as
 * inflated.
 */
package com.ixvoro.android.laiqu.ui.wallet.trace

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.ixvoro.android.laiqu.R
import com.ixvoro.android.laiqu.model.response.WalletTraceListResModel
import com.ixvoro.android.laiqu.ui.BaseView
import com.ixvoro.android.laiqu.ui.base.BasePresenter2
import com.ixvoro.android.laiqu.util.DateUtils
import com.ixvoro.android.laiqu.util.MoneyUtils

class WalletTraceDetailActivity : AppCompatActivity(), BaseView<ViewDataBinding> {

    override fun setBinding(binding: ViewDataBinding?) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wallet_trace_detail
    }

    override fun getPageTitle(): String {
        return "交易详情"
    }

    override fun getPresenter(): BasePresenter2? {
        return null
    }

    override fun getDisposables(): io.reactivex.disposables.CompositeDisposable? {
        return null
    }

    override fun initView() {

    }

    override fun initData() {
        // Each lookup below uses !!, so an id missing from the inflated layout throws a
        // NullPointerException.
        val data: WalletTraceListResModel.WalletTrace? = intent.getParcelableExtra("data")
        if (data != null) {
            // A null totalAmount skips formatting and sets null text, which the TextView shows as
            // empty.
            findViewById<TextView>(R.id.tvTotalAmount)!!.text = data.totalAmount?.let {
                MoneyUtils.formatMoney(it)
            }
            // Status 0 means failure and 1 means success; any other value shows an empty label.
            findViewById<TextView>(R.id.tvTradeStatus)!!.text =
                if (data.tradeStatus == 0) "交易失败" else if (data.tradeStatus == 1) "交易成功" else ""
            // Each branch makes its extra rows visible as a side effect and then yields the type
            // label as its last expression; an unknown type reveals no rows and shows an empty
            // label.
            findViewById<TextView>(R.id.tvTradeType)!!.text = when (data.tradeType) {
                0 -> {
                    findViewById<LinearLayout>(R.id.llPackaheName)!!.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvPackaheName)!!.text = data.packaheName

                    findViewById<LinearLayout>(R.id.llServiceSiteName)!!.visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.llServiceSiteCode)!!.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvServiceSiteName)!!.text = data.serviceSiteName
                    findViewById<TextView>(R.id.tvServiceSiteCode)!!.text = data.serviceSiteCode

                    "购买套餐"
                }
                1 -> {
                    findViewById<LinearLayout>(R.id.llServiceFree)!!.visibility = View.VISIBLE
                    // Fee and paid amount are interpolated as they are with a 元 suffix, not passed
                    // through MoneyUtils like the total.
                    findViewById<TextView>(R.id.tvServiceFee)!!.text = "${data.serviceFee}元"

                    findViewById<LinearLayout>(R.id.llPaidAmount)!!.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvPaidAmount)!!.text = "${data.paidAmount}元"

                    findViewById<LinearLayout>(R.id.llWithdrawType)!!.visibility = View.VISIBLE
                    // Only the codes ALIBAR and WXBAR set the withdrawal channel text; any other
                    // code leaves the view's existing text.
                    if (data.withdrawType == "ALIBAR") findViewById<TextView>(R.id.tvWithdrawType)!!.text =
                        "支付宝提现"
                    if (data.withdrawType == "WXBAR") findViewById<TextView>(R.id.tvWithdrawType)!!.text =
                        "微信提现"
                    "提现"
                }
                2 -> {
                    findViewById<LinearLayout>(R.id.llServiceSiteName)!!.visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.llServiceSiteCode)!!.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvServiceSiteName)!!.text = data.serviceSiteName
                    findViewById<TextView>(R.id.tvServiceSiteCode)!!.text = data.serviceSiteCode

                    "寄件"
                }

                else -> ""
            }

            findViewById<TextView>(R.id.tvOrderNumber)!!.text = data.orderNumber
            findViewById<TextView>(R.id.tvTradingNumber)!!.text = data.tradingNumber
            findViewById<TextView>(R.id.tvPayTime)!!.text = DateUtils.formatTime(data.payTime)
        }

    }
}
