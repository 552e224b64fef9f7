/*
 * Shows a paged list of wallet transactions, with a right-hand drawer that filters them by date
 * range, trade type and service site. The filter adapters and the date pickers write into the
 * shared listRequest, which holds times in milliseconds, and set filterDirty. When the drawer
 * closes with filterDirty set, the list reloads from page 1. requestTraceList copies listRequest
 * into a new request with times in seconds and passes it to the presenter, which answers through
 * showTrace: page 1 replaces the list and later pages append to it. initPresenter must run before
 * initView, because initView sends a request through the lateinit presenter.
 */
package com.ixvoro.android.laiqu.ui.wallet.trace

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvoro.android.laiqu.R
import com.ixvoro.android.laiqu.base.util.AccountUtil
import com.ixvoro.android.laiqu.base.util.KeyboardUtil
import com.ixvoro.android.laiqu.base.util.LoadingUtil
import com.ixvoro.android.laiqu.base.util.ToastUtil
import com.ixvoro.android.laiqu.base.model.UserInfo
import com.ixvoro.android.laiqu.databinding.ItemWalletTraceBinding
import com.ixvoro.android.laiqu.model.request.WalletTraceListReqModel
import com.ixvoro.android.laiqu.model.response.WalletTraceListResModel
import com.ixvoro.android.laiqu.model.view.StatusBarModel
import com.ixvoro.android.laiqu.ui.BaseView
import com.ixvoro.android.laiqu.ui.base.BasePresenter2
import com.ixvoro.android.laiqu.util.AlipayUtil
import com.ixvoro.android.laiqu.util.DateUtils
import com.ixvoro.android.laiqu.util.MoneyUtils
import com.ixvoro.android.laiqu.widget.recycler.BestRecyclerView
import com.ixvoro.android.laiqu.widget.recycler.BindingAdapter
import com.ixvoro.android.laiqu.widget.recycler.CommonAdapter
import com.ixvoro.android.laiqu.widget.recycler.CommonViewHolder
import com.bigkoo.pickerview.TimePickerView
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.jakewharton.rxbinding3.view.clicks
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.disposables.CompositeDisposable
import org.joda.time.DateTime
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.TimeUnit

class WalletTraceActivity : AppCompatActivity(), View.OnClickListener, BaseView<ViewDataBinding>, WalletTraceContract.View2 {
    /**
     * Assigned only in initPresenter, and reading it before then throws
     * UninitializedPropertyAccessException, so getPresenter and requestTraceList depend on
     * initPresenter having run first.
     */
    lateinit var presenter: WalletTracePresenter
        private set
    /**
     * Set by every filter tap, date pick, reset and confirm. onDrawerClosed reloads only when it
     * is true and then clears it, so closing the drawer without touching anything sends no
     * request.
     */
    private var filterDirty = false
    /**
     * These three flags feed only updateFilterIcon; each one is true while its filter group has a
     * selection.
     */
    private var dateFilterSelected = false
    private var typeFilterSelected = false
    private var serviceSiteFilterSelected = false
    /**
     * Record whether the user picked each end of the custom range by hand. A picked end is never
     * overwritten when the other end is picked; an unpicked end is derived to keep the span within
     * 31 days.
     */
    private var startDateChosen = false
    private var endDateChosen = false
    /**
     * The order matters: applyDateRange matches on these strings, and DateFilterAdapter treats the
     * last entry as the custom-range option.
     */
    private val dateOptions = arrayListOf("今天", "本周", "本月", "自定义时间")
    /**
     * The index minus one becomes listRequest.tradeType, so this order must match the tradeType
     * codes in traceAdapter: index 1 gives 0, index 2 gives 1 and index 3 gives 2. Index 0 gives
     * null, meaning no type filter.
     */
    private val typeOptions = arrayListOf("全部", "购买套餐", "提现", "寄件")
    /**
     * Built once when the activity is constructed, from the logged-in account. A placeholder "all"
     * entry goes at index 0, followed only by sites whose isAdmin equals 1.
     * ServiceSiteFilterAdapter relies on position 0 being that placeholder.
     */
    private val serviceSites: List<UserInfo.OpenService> = run {
        val yard = AccountUtil.getInstance().userInfo.openService
        var tmp = ArrayList<UserInfo.OpenService>()
        tmp.add(UserInfo.OpenService().apply { serviceSiteName = "全部" })
        for (item in yard) {
            if (item.isAdmin == 1) {
                tmp.add(item)
            }
        }
        tmp
    }
    /**
     * Holds the filter-button click subscription from initView, and is exposed to the base view
     * through getDisposables.
     */
    private val disposables = CompositeDisposable()
    /**
     * The filter state that persists between requests. payTimeBegin and payTimeEnd are in
     * milliseconds here and are divided by 1000 only in the copy that requestTraceList sends.
     */
    private val listRequest = WalletTraceListReqModel()
    override fun getPresenter(): BasePresenter2 {
        return presenter
    }

    override fun getViewContext(): Context {
        return getActivity()
    }

    fun getActivity(): WalletTraceActivity {
        return this
    }

    override fun getDisposables(): CompositeDisposable {
        return disposables
    }

    /**
     * Binds each transaction row. The trade type picks the label and whether the service site name
     * is shown: types 0 and 2 show it and type 1 hides it. The trade status picks the colours and
     * the status text.
     */
    private val traceAdapter = object : BindingAdapter<ItemWalletTraceBinding>(R.layout.item_wallet_trace) {
        override fun bindItem(binding: ItemWalletTraceBinding, position: Int) {
            val trace = getItemAs(position) as WalletTraceListResModel.WalletTrace
            when (trace.tradeType) {
                0 -> {
                    //购买套餐
                    binding.tvTradeType.text = "购买套餐"
                    binding.tvServiceSiteName.visibility = View.VISIBLE
                    binding.tvServiceSiteName.text = trace.serviceSiteName
                }
                1 -> {
                    //提现
                    binding.tvTradeType.text = "提现"
                    binding.tvServiceSiteName.visibility = View.GONE
                }
                2 -> {
                    //寄件
                    binding.tvTradeType.text = "寄件"
                    binding.tvServiceSiteName.visibility = View.VISIBLE
                    binding.tvServiceSiteName.text = trace.serviceSiteName
                }
            }
            binding.tvPayTime.text = DateUtils.formatTime(trace.payTime)
            // The formatted amount with a one-character suffix, or null when the trace has no
            // totalAmount.
            val paidAmount = if (trace.totalAmount != null) MoneyUtils.formatMoney(trace.totalAmount!!) + "元"
            else null
            // Status codes other than 0 and 1 leave this empty and skip both colour branches.
            var tradeStatus = ""
            when (trace.tradeStatus) {
                0 -> {
                    // 交易失败
                    tradeStatus = "交易失败"
                    binding.tvPaidAmount.setText(paidAmount)
                    binding.tvPaidAmount.setTextColor(resources.getColor(R.color.c_999999))
                    binding.tvTradeStatus.setTextColor(resources.getColor(R.color.c_999999))
                }
                1 -> {
                    // 交易成功
                    tradeStatus = "交易成功"
                    binding.tvPaidAmount.setTextColor(resources.getColor(R.color.c_333333))
                    val ssb = SpannableStringBuilder(paidAmount ?: "")
                    //字体颜色
                    val colorSpan = ForegroundColorSpan(resources.getColor(R.color.colorPrimary))
                    // The span runs from 0 to length-1, so every character except the trailing
                    // one-character suffix is coloured. For "12.00" followed by the suffix, the 5
                    // digits get the primary colour and the suffix keeps the view's own colour.
                    // The isNotEmpty check avoids a span ending at -1 when paidAmount is null.
                    if (ssb.isNotEmpty()) ssb.setSpan(colorSpan, 0, ssb.length-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    binding.tvPaidAmount.setText(ssb)
                    binding.tvTradeStatus.setTextColor(resources.getColor(R.color.colorPrimary))
                }
            }
            binding.tvTradeStatus.setText(tradeStatus)
        }

        // Opens the detail screen, passing the tapped trace under the "data" extra.
        override fun onItemClicked(binding: ItemWalletTraceBinding?, position: Int) {
            val trace = getItemAs(position) as WalletTraceListResModel.WalletTrace
            val intent = Intent(this@WalletTraceActivity, WalletTraceDetailActivity::class.java)
            intent.putExtra("data", trace)
            this@WalletTraceActivity.startActivity(intent)
        }
    }

    override fun initPresenter() {
        presenter = WalletTracePresenter(this)
    }

    override fun initView() {
        initDrawer()
        // RxBinding click stream for the filter label; the subscription is kept in disposables.
        disposables.add(find<TextView>(R.id.tvFilter).clicks().subscribe {
            find<DrawerLayout>(R.id.drawerLayout).openDrawer(find<View>(R.id.rightDrawer))
        })

        find<BestRecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        find<BestRecyclerView>(R.id.recyclerView).adapter = traceAdapter
        // Gives listRequest its default 30-day range before the first request below. "default"
        // matches no option, so it takes the else branch.
        applyDateRange(false, "default")
        find<SmartRefreshLayout>(R.id.smartRefreshLayout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                //刷新
                traceAdapter.setPlaceholderShown(false)
                listRequest.page = 1
                requestTraceList()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                //加载更多
                listRequest.page += 1
                requestTraceList()
            }
        })

        //请求首页
        listRequest.page = 1
        requestTraceList()
    }

    /**
     * Fills the three filter lists, pads the drawer down by the status bar height so its content
     * starts below the status bar, and wires the reload-on-close behaviour and the reset and
     * confirm buttons.
     */
    private fun initDrawer() {
        initDateFilter()
        initTypeFilter()
        initServiceSiteFilter()
        find<View>(R.id.rightDrawer).setPadding(0,KeyboardUtil.getStatusBarHeight(this),0,0)
        find<DrawerLayout>(R.id.drawerLayout).addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                // Switches the status bar model at the halfway point of the slide, so it changes
                // once as the drawer crosses 0.5, whichever way it is moving.
                if (slideOffset >= 0.5f) {
                    AlipayUtil.applyStatusBarModel(this@WalletTraceActivity, StatusBarModel(true))
                } else {
                    AlipayUtil.applyStatusBarModel(this@WalletTraceActivity, StatusBarModel(false))
                }
            }

            override fun onDrawerOpened(drawerView: View) {
            }

            // Any close reloads page 1 if a filter changed, whether the close came from btnOK or
            // from a swipe. It then clears the dirty flag and refreshes the filter icon.
            override fun onDrawerClosed(drawerView: View) {
                fun filterFinish() {
                    listRequest.page = 1
                    requestTraceList()
                    filterDirty = false
                    updateFilterIcon()
                }
                if (!filterDirty) return
                filterFinish()
            }

            override fun onDrawerStateChanged(newState: Int) {
            }
        })
        find<View>(R.id.rightDrawer).find<Button>(R.id.btnReset).setOnClickListener(this)
        find<View>(R.id.rightDrawer).find<Button>(R.id.btnOK).setOnClickListener(this)

    }

    /**
     * The filter label turns primary-coloured with the active icon while any of the three groups
     * has a selection, and grey with the inactive icon otherwise.
     */
    private fun updateFilterIcon() {
        if (dateFilterSelected || typeFilterSelected || serviceSiteFilterSelected) {
            find<TextView>(R.id.tvFilter).setTextColor(resources.getColor(R.color.colorPrimary))
            find<TextView>(R.id.tvFilter).setCompoundDrawablesWithIntrinsicBounds(
                    resources.getDrawable(R.drawable.icon_filter),
                    null,
                    null,
                    null)
        } else {
            find<TextView>(R.id.tvFilter).setTextColor(resources.getColor(R.color.c_999999))
            find<TextView>(R.id.tvFilter).setCompoundDrawablesWithIntrinsicBounds(
                    resources.getDrawable(R.drawable.icon_no_filter),
                    null,
                    null,
                    null)
        }
    }

    /**
     * The three init functions differ only in the RecyclerView and the adapter. Each lays out its
     * chips with a Flexbox manager, so they wrap across lines, and uses the same divider drawable.
     */
    private fun initDateFilter() {
        find<View>(R.id.rightDrawer).find<RecyclerView>(R.id.recyclerViewDate).setLayoutManager(FlexboxLayoutManager(this))
        val flexboxItemDecoration = FlexboxItemDecoration(this)
        flexboxItemDecoration.setDrawable(resources.getDrawable(R.drawable.view_filter_divider))
        find<View>(R.id.rightDrawer).find<RecyclerView>(R.id.recyclerViewDate).addItemDecoration(flexboxItemDecoration)
        find<View>(R.id.rightDrawer).find<RecyclerView>(R.id.recyclerViewDate).adapter = DateFilterAdapter(dateOptions)
    }

    private fun initTypeFilter() {
        find<View>(R.id.rightDrawer).find<RecyclerView>(R.id.recyclerViewType).setLayoutManager(FlexboxLayoutManager(this))
        val flexboxItemDecoration = FlexboxItemDecoration(this)
        flexboxItemDecoration.setDrawable(resources.getDrawable(R.drawable.view_filter_divider))
        find<View>(R.id.rightDrawer).find<RecyclerView>(R.id.recyclerViewType).addItemDecoration(flexboxItemDecoration)
        find<View>(R.id.rightDrawer).find<RecyclerView>(R.id.recyclerViewType).adapter = TypeFilterAdapter(typeOptions)
    }

    private fun initServiceSiteFilter() {
        find<View>(R.id.rightDrawer).find<RecyclerView>(R.id.recyclerViewServiceSite).setLayoutManager(FlexboxLayoutManager(this))
        val flexboxItemDecoration = FlexboxItemDecoration(this)
        flexboxItemDecoration.setDrawable(resources.getDrawable(R.drawable.view_filter_divider))
        find<View>(R.id.rightDrawer).find<RecyclerView>(R.id.recyclerViewServiceSite).addItemDecoration(flexboxItemDecoration)
        find<View>(R.id.rightDrawer).find<RecyclerView>(R.id.recyclerViewServiceSite).adapter = ServiceSiteFilterAdapter(serviceSites)
    }

    /**
     * Sets payTimeBegin and payTimeEnd in listRequest and shows or hides the custom-date row.
     * Every preset ends at the current moment and starts at local midnight. The custom branch
     * defaults to the last 30 days and clears both chosen flags. Both branches finish by
     * refreshing the interval text.
     */
    private fun applyDateRange(useCustom: Boolean, filterName: String) {
        val now = DateTime.now()
        // Midnight at the start of today in the default time zone. Every preset counts back from
        // here, so the start boundary is always 00:00:00.
        val todayStart = DateTime(now.year, now.monthOfYear, now.dayOfMonth, 0, 0, 0)
        if (!useCustom) {
            find<View>(R.id.rightDrawer).find<LinearLayout>(R.id.llFilterPickupTime).visibility = View.GONE
            when (filterName) {
                dateOptions[0] -> {
                    //今天
                    listRequest.payTimeEnd = now.millis
                    listRequest.payTimeBegin = todayStart.millis
                }
                dateOptions[1] -> {
                    //本周
                    listRequest.payTimeEnd = now.millis
                    //dayOfWeek 一周的第几天，数字从1-7 代表 周一至周日
                    val start = todayStart.minusDays(todayStart.dayOfWeek - 1)
                    listRequest.payTimeBegin = start.millis
                }
                dateOptions[2] -> {
                    //本月
                    listRequest.payTimeEnd = now.millis
                    // On the 15th, dayOfMonth - 1 = 14, so the start falls on the 1st at 00:00.
                    val start = todayStart.minusDays(todayStart.dayOfMonth - 1)
                    listRequest.payTimeBegin = start.millis
                }
                else -> {
                    //提前30天
                    listRequest.payTimeEnd = now.millis
                    // Covers "default" and any name that matches no preset, including the custom
                    // label when the custom option is deselected. The range runs from midnight 30
                    // days ago to now, which stays under the 31-day limit that btnOK checks.
                    val start = todayStart.minusDays(30)
                    listRequest.payTimeBegin = start.millis
                }
            }
        } else {
            //自定义时间
            find<View>(R.id.rightDrawer).find<LinearLayout>(R.id.llFilterPickupTime).visibility = View.VISIBLE
            val todayEnd = now
            find<View>(R.id.rightDrawer).find<TextView>(R.id.tvEndDatePickup).text = todayEnd.toString("YYYY-MM-dd")
            listRequest.payTimeEnd = todayEnd.millis

            // The same 30-day default as the else branch, but also written into the start picker's
            // label. The time pickers later parse these labels back into their initial dates.
            val customStart = todayStart.minusDays(30)
            find<View>(R.id.rightDrawer).find<TextView>(R.id.tvStartDatePickup).text = customStart.toString("YYYY-MM-dd")
            listRequest.payTimeBegin = customStart.millis

            //设置日历点击事件
            find<View>(R.id.rightDrawer).find<TextView>(R.id.tvStartDatePickup).setOnClickListener(this)
            find<View>(R.id.rightDrawer).find<TextView>(R.id.tvEndDatePickup).setOnClickListener(this)
            //默认时间非手动选择
            startDateChosen = false
            endDateChosen = false
        }

        showDateInterval()
    }

    private fun showDateInterval() {
        // Both ends are formatted as year-month-day from the millisecond values, so the displayed
        // end date is the day that contains payTimeEnd.
        find<TextView>(R.id.tvDateInterval).text = "${DateTime(listRequest.payTimeBegin).toString("YYYY-MM-dd")} ~ ${DateTime(listRequest.payTimeEnd).toString("YYYY-MM-dd")}"
    }

    /**
     * Shows a loading indicator and sends a copy of listRequest with both times converted from
     * milliseconds to seconds, so listRequest itself stays in milliseconds for the pickers and for
     * the span check in btnOK.
     */
    private fun requestTraceList() {
        LoadingUtil.show(this, "正在获取数据...")
        val request = WalletTraceListReqModel()
        request.page = listRequest.page
        request.payTimeBegin = listRequest.payTimeBegin / 1000

        request.payTimeEnd = listRequest.payTimeEnd / 1000
        request.tradeType = listRequest.tradeType
        request.serviceSiteList = listRequest.serviceSiteList

        request.size = listRequest.size
        presenter.loadTrace(request)
    }

    /**
     * Called by the presenter with one page of results. It ends the refresh animation and enables
     * load-more, then updates the summary and the list, both depending on whether this was page 1.
     */
    override fun showTrace(walletTraceListResModel: WalletTraceListResModel) {
        find<SmartRefreshLayout>(R.id.smartRefreshLayout).finishRefresh()
        find<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(true)
        walletTraceListResModel.walletTraceSummary?.let {
            if (listRequest.page == 1) {
                // page 1 时才显示统计信息
                find<TextView>(R.id.tvExpenses).text = "支出¥${it.expenses}"
                find<TextView>(R.id.tvIncome).text = "收入¥${it.income}"
            }
        }

        walletTraceListResModel.walletTraceList?.let {
            if (listRequest.page == 1) {
                find<BestRecyclerView>(R.id.recyclerView).smoothScrollToPosition(0)
                traceAdapter.setItems(it)
            }
            else {
                traceAdapter.addItems(it)
            }
            // Example: with total 45 and pages of 20, the counts after each page are 20, 40 and
            // 45. The first two keep load-more open; the third reaches total and marks the list as
            // having no more data.
            if (traceAdapter.items.size < walletTraceListResModel.total) {
                //上拉加载自动隐藏
                find<SmartRefreshLayout>(R.id.smartRefreshLayout).setNoMoreData(false)
                find<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMore()
            } else {
                find<SmartRefreshLayout>(R.id.smartRefreshLayout).finishLoadMoreWithNoMoreData()
            }
        }
    }

    /**
     * The branches compare v.id with ids looked up from the drawer. That covers the two date
     * labels, which open pickers, and the reset and confirm buttons.
     */
    override fun onClick(v: View) {

        when (v.id) {
            find<View>(R.id.rightDrawer).find<TextView>(R.id.tvStartDatePickup).id -> {
                //拾件时间起点
                TimePickerView.Builder(this, TimePickerView.OnTimeSelectListener {
                    date, view ->
                    filterDirty = true
                    startDateChosen = true
                    val startDate = DateTime(date.time)
                    find<View>(R.id.rightDrawer).find<TextView>(R.id.tvStartDatePickup).text = startDate.toString("YYYY-MM-dd")
                    listRequest.payTimeBegin = startDate.millis

                    //判断 拾件时间耗否选择
                    if (!endDateChosen) {
                        //判断 开始时间如果在当前时间时  设置结束时间为当前时间
                        val addStartDate = startDate.plusDays(31).minusSeconds(1)
                        if (addStartDate.isAfterNow) {
                            //当 开始时间+31天减一秒 超过当前时间
                            val now = DateTime()
                            find<View>(R.id.rightDrawer).find<TextView>(R.id.tvEndDatePickup).text = now.toString("YYYY-MM-dd")
                            listRequest.payTimeEnd = now.millis
                        } else {
                            find<View>(R.id.rightDrawer).find<TextView>(R.id.tvEndDatePickup).text = addStartDate.toString("YYYY-MM-dd")
                            listRequest.payTimeEnd = addStartDate.millis
                        }
                    }
                    showDateInterval()
                })
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .setDate(DateTime(find<View>(R.id.rightDrawer).find<TextView>(R.id.tvStartDatePickup).text.toString()).toCalendar(Locale.CHINA))
                        //限定可选的日历区间 半年
                        .setRangDate(DateTime.now().minusMonths(6).toCalendar(Locale.CHINA), DateTime.now().toCalendar(Locale.CHINA))
                        .setType(booleanArrayOf(true, true, true, false, false, false))
                        .setTitleText("请选开始时间")
                        .setTitleColor(resources.getColor(R.color.c_999999))
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setSubmitColor(resources.getColor(R.color.green))
                        .setCancelColor(resources.getColor(R.color.colorPrimary))
                        .setTitleBgColor(Color.WHITE)
                        .build()
                        .show()
            }
            find<View>(R.id.rightDrawer).find<TextView>(R.id.tvEndDatePickup).id -> {
                //拾件时间终点
                TimePickerView.Builder(this, TimePickerView.OnTimeSelectListener {
                    date, view ->
                    filterDirty = true
                    endDateChosen = true
                    // Moves the picked day to its last second, 23:59:59, so that whole day is
                    // included.
                    val endDate = DateTime(date.time).plusDays(1).minusSeconds(1)
                    find<View>(R.id.rightDrawer).find<TextView>(R.id.tvEndDatePickup).text = endDate.toString("YYYY-MM-dd")
                    listRequest.payTimeEnd = endDate.millis

                    //判断 拾件时间耗否选择
                    if (!startDateChosen) {
                        // With no start picked by hand, the start becomes midnight 30 days before
                        // the picked day. The span is then 31 days - 1 second, which passes the
                        // check in btnOK.
                        val subtractEndDate = endDate.minusDays(31).plusSeconds(1)

                        find<View>(R.id.rightDrawer).find<TextView>(R.id.tvStartDatePickup).text = subtractEndDate.toString("YYYY-MM-dd")
                        listRequest.payTimeBegin = subtractEndDate.millis

                    }
                    showDateInterval()
                })
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .setDate(DateTime(find<View>(R.id.rightDrawer).find<TextView>(R.id.tvEndDatePickup).text.toString()).toCalendar(Locale.CHINA))
                        .setRangDate(DateTime.now().minusMonths(6).toCalendar(Locale.CHINA), DateTime.now().toCalendar(Locale.CHINA))
                        .setType(booleanArrayOf(true, true, true, false, false, false))
                        .setTitleText("请选择结束时间")
                        .setTitleColor(resources.getColor(R.color.c_999999))
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setSubmitColor(resources.getColor(R.color.green))
                        .setCancelColor(resources.getColor(R.color.colorPrimary))
                        .setTitleBgColor(Color.WHITE)
                        .build()
                        .show()
            }
            // Clears all three selection flags and, through onDataChanged, each adapter's
            // selection. It restores the default 30-day range and removes the type and site
            // filters. It sets filterDirty but leaves the drawer open, so the reload happens when
            // the drawer later closes.
            find<View>(R.id.rightDrawer).find<Button>(R.id.btnReset).id -> {
                //重置筛选条件
                filterDirty = true
                dateFilterSelected = false
                typeFilterSelected = false
                serviceSiteFilterSelected = false

                if (find<View>(R.id.rightDrawer).find<RecyclerView>(R.id.recyclerViewDate).adapter is CommonAdapter<*>) {
                    (find<View>(R.id.rightDrawer).find<RecyclerView>(R.id.recyclerViewDate).adapter as CommonAdapter<*>).onDataChanged()
                }
                if (find<View>(R.id.rightDrawer).find<RecyclerView>(R.id.recyclerViewType).adapter is CommonAdapter<*>) {
                    (find<View>(R.id.rightDrawer).find<RecyclerView>(R.id.recyclerViewType).adapter as CommonAdapter<*>).onDataChanged()
                }
                if (find<View>(R.id.rightDrawer).find<RecyclerView>(R.id.recyclerViewServiceSite).adapter is CommonAdapter<*>) {
                    (find<View>(R.id.rightDrawer).find<RecyclerView>(R.id.recyclerViewServiceSite).adapter as CommonAdapter<*>).onDataChanged()
                }
                applyDateRange(false, "default")

                listRequest.tradeType = null
                listRequest.serviceSiteList = null

            }
            find<View>(R.id.rightDrawer).find<Button>(R.id.btnOK).id -> {
                //确定 关闭侧滑
                if (listRequest.payTimeEnd - listRequest.payTimeBegin > TimeUnit.DAYS.toMillis(31)) {
                    ToastUtil.show("筛选时间不可大于31天")
                    return
                }
                if (listRequest.payTimeEnd < listRequest.payTimeBegin) {
                    ToastUtil.show("开始日期不能大于结束日期")
                    return
                }
                // Set here as well, so the close below reloads even when only the dates were
                // checked and nothing else changed.
                filterDirty = true
                find<DrawerLayout>(R.id.drawerLayout).closeDrawers()
            }
        }
    }

    override fun setBinding(binding: ViewDataBinding?) {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wallet_trace
    }

    override fun getPageTitle(): String {
        return "交易记录"
    }

    /**
     * Single-choice date chips: selectedIndex is -1 when nothing is selected, and onDataChanged
     * resets it to -1.
     */
    inner class DateFilterAdapter(dataList: List<String>) : CommonAdapter<String>(dataList) {
        private var selectedIndex = -1;
        override fun onDataChanged() {
            selectedIndex = -1
            notifyDataSetChanged()
        }

        override fun getLayoutId(): Int {
            return R.layout.item_filter_wallet_history
        }

        override fun bindItem(holder: CommonViewHolder, position: Int, item: String) {
            holder.itemView.find<TextView>(R.id.tvFlexContent).setText(item)
            if (selectedIndex == position) {
                holder.itemView.isSelected = true
                holder.itemView.find<TextView>(R.id.tvFlexContent).setBackgroundResource(R.drawable.bg_filter_item_select)
                holder.itemView.find<ImageView>(R.id.ivSelectBadge).visibility = View.VISIBLE
            } else {
                holder.itemView.isSelected = false
                holder.itemView.find<TextView>(R.id.tvFlexContent).setBackgroundResource(R.drawable.bg_filter_item_normal)
                holder.itemView.find<ImageView>(R.id.ivSelectBadge).visibility = View.GONE
            }
            // A new listener is created on each bind, holding this row's label and position.
            holder.itemView.setOnClickListener(DateFilterClickListener(item, position))
        }

        inner class DateFilterClickListener(data: String, position: Int) : View.OnClickListener {
            private val data: String
            private val position: Int
            override fun onClick(v: View) {
                if (selectedIndex != position) {
                    selectedIndex = position
                } else {
                    selectedIndex = -1
                }
                dateFilterSelected = selectedIndex != -1
                filterDirty = true
                // useCustom is true only when the tapped row is the last option and is now
                // selected. Any other tap passes the tapped label, which applyDateRange matches
                // against the presets.
                applyDateRange(selectedIndex == itemCount - 1, data)
                notifyDataSetChanged()
            }

            init {
                this.data = data
                this.position = position
            }
        }

    }

    /**
     * Single-choice type chips. The selection becomes listRequest.tradeType and also controls
     * whether the service site section is shown.
     */
    inner class TypeFilterAdapter(dataList: List<String>) : CommonAdapter<String>(dataList) {
        private var selectedIndex = -1;
        override fun onDataChanged() {
            selectedIndex = -1
            notifyDataSetChanged()
        }

        override fun getLayoutId(): Int {
            return R.layout.item_filter_wallet_history
        }

        override fun bindItem(holder: CommonViewHolder, position: Int, item: String) {
            holder.itemView.find<TextView>(R.id.tvFlexContent).setText(item)
            if (selectedIndex == position) {
                holder.itemView.isSelected = true
                holder.itemView.find<TextView>(R.id.tvFlexContent).setBackgroundResource(R.drawable.bg_filter_item_select)
                holder.itemView.find<ImageView>(R.id.ivSelectBadge).visibility = View.VISIBLE
            } else {
                holder.itemView.isSelected = false
                holder.itemView.find<TextView>(R.id.tvFlexContent).setBackgroundResource(R.drawable.bg_filter_item_normal)
                holder.itemView.find<ImageView>(R.id.ivSelectBadge).visibility = View.GONE
            }
            holder.itemView.setOnClickListener(TypeFilterClickListener(item, position))
        }

        inner class TypeFilterClickListener(data: String, position: Int) : View.OnClickListener {
            private val data: String
            private val position: Int
            override fun onClick(v: View) {
                if (selectedIndex != position) {
                    selectedIndex = position
                    // Maps the option index to a trade type code: "all" at index 0 gives null, and
                    // index n gives n - 1.
                    listRequest.tradeType = if (typeOptions.indexOf(data) == 0) null else typeOptions.indexOf(data) - 1
                } else {
                    selectedIndex = -1
                    listRequest.tradeType = null
                }
                when (listRequest.tradeType) {
                    // Type 1 does not use service sites, so the site section is hidden and the
                    // site filter is cleared, both in listRequest and in the adapter's selection.
                    1 -> {
                        // 提现，隐藏揽收网点
                        find<View>(R.id.rightDrawer).find<TextView>(R.id.tvServiceSiteName).visibility = View.GONE
                        find<View>(R.id.rightDrawer).find<RecyclerView>(R.id.recyclerViewServiceSite).visibility = View.GONE
                        listRequest.serviceSiteList = null
                        serviceSiteFilterSelected = false
                        (find<View>(R.id.rightDrawer).find<RecyclerView>(R.id.recyclerViewServiceSite).adapter as? CommonAdapter<*>)?.onDataChanged()
                    }
                    else -> {
                        // 购买套餐和寄件需要网点信息
                        find<View>(R.id.rightDrawer).find<TextView>(R.id.tvServiceSiteName).visibility = View.VISIBLE
                        find<View>(R.id.rightDrawer).find<RecyclerView>(R.id.recyclerViewServiceSite).visibility = View.VISIBLE
                    }
                }
                filterDirty = true
                typeFilterSelected = selectedIndex != -1
                notifyDataSetChanged()
            }

            init {
                this.data = data
                this.position = position
            }
        }

    }

    /**
     * Multi-choice site chips whose data is serviceSites. Position 0, the "all" placeholder,
     * excludes every other selection.
     */
    inner class ServiceSiteFilterAdapter(dataList: List<UserInfo.OpenService>) : CommonAdapter<UserInfo.OpenService>(dataList) {
        private var selectedSites = HashSet<Int>();
        override fun onDataChanged() {
            selectedSites.clear()
            notifyDataSetChanged()
        }

        override fun getLayoutId(): Int {
            return R.layout.item_filter_wallet_history
        }

        override fun bindItem(holder: CommonViewHolder, position: Int, item: UserInfo.OpenService) {
            holder.itemView.find<TextView>(R.id.tvFlexContent).text = item.serviceSiteName
            if (selectedSites.contains(position)) {
                holder.itemView.isSelected = true
                holder.itemView.find<TextView>(R.id.tvFlexContent).setBackgroundResource(R.drawable.bg_filter_item_select)
                holder.itemView.find<ImageView>(R.id.ivSelectBadge).visibility = View.VISIBLE
            } else {
                holder.itemView.isSelected = false
                holder.itemView.find<TextView>(R.id.tvFlexContent).setBackgroundResource(R.drawable.bg_filter_item_normal)
                holder.itemView.find<ImageView>(R.id.ivSelectBadge).visibility = View.GONE
            }
            holder.itemView.setOnClickListener(ServiceSiteFilterClickListener(item, position))
        }

        inner class ServiceSiteFilterClickListener(data: UserInfo.OpenService, position: Int) : View.OnClickListener {
            private val service: UserInfo.OpenService
            private val position: Int
            override fun onClick(v: View) {
                // Tapping a selected chip removes it. Tapping "all" clears every other selection
                // first, and tapping any real site drops "all". Example: tapping 2 then 3 gives
                // {2, 3}; tapping 0 then gives {0}; tapping 1 then gives {1}.
                if (selectedSites.contains(position)) {
                    selectedSites.remove(position)
                } else {
                    if (position == 0) {
                        selectedSites.clear()
                    } else {
                        if (selectedSites.contains(0)) {
                            selectedSites.remove(0)
                        }
                    }
                    selectedSites.add(position)
                }
                serviceSiteFilterSelected = !selectedSites.isEmpty()
                filterDirty = true
                // "all" sends null, which means no site filter. Otherwise the selected OpenService
                // objects are sent in HashSet iteration order, and an empty selection yields an
                // empty list rather than null.
                if (selectedSites.contains(0)) {
                    listRequest.serviceSiteList = null
                } else {
                    val selectList = ArrayList<UserInfo.OpenService>()
                    for (selectedIndex in selectedSites) {
                        selectList.add(getDataList()[selectedIndex])
                    }
                    listRequest.serviceSiteList = selectList
                }
                notifyDataSetChanged()
            }

            init {
                this.service = data
                this.position = position
            }
        }

    }
}

// Typed findViewById shorthand for activity and item view lookups
private fun <T : View> Activity.find(id: Int): T = findViewById<T>(id)!!

/**
 * The !! makes a lookup throw NullPointerException when the id is not inside the receiver, so
 * every drawer lookup above requires that id to be inside rightDrawer.
 */
private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!
