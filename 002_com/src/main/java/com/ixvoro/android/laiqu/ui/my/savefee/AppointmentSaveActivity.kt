/*
 * Shows the savings details for one month and lets the user step back through earlier months. The
 * month lives in defaultMonth. loadData sends it as "YYYY-MM" to the presenter, which answers
 * through showSaveData or showLoadFailed. Pulling up at the end of the list moves defaultMonth
 * back one month and sets loadingMore, so that a failed load can move the month forward again. The
 * month picker and the adapter's retry both clear loadingMore before they reload.
 */
package com.ixvoro.android.laiqu.ui.my.savefee

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvoro.android.laiqu.R
import com.ixvoro.android.laiqu.base.util.DensityUtils
import com.ixvoro.android.laiqu.base.util.KeyboardUtil
import com.ixvoro.android.laiqu.databinding.ActivityAppointmentSaveDetailBinding
import com.ixvoro.android.laiqu.databinding.ItemSaveDetailBinding
import com.ixvoro.android.laiqu.model.response.AppointmentSaveResModel
import com.ixvoro.android.laiqu.model.view.StatusBarModel
import com.ixvoro.android.laiqu.ui.BindingView
import com.ixvoro.android.laiqu.ui.base.BasePresenter2
import com.ixvoro.android.laiqu.ui.communication.activity.recharge.BestWebView
import com.ixvoro.android.laiqu.widget.recycler.BindingAdapter
import com.ixvoro.android.laiqu.widget.recycler.RecyclerItemDivider
import com.bigkoo.pickerview.TimePickerView
import com.jakewharton.rxbinding3.view.clicks
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener
import com.scwang.smartrefresh.layout.constant.RefreshState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.joda.time.DateTime
import java.util.Date
import java.util.Locale

class AppointmentSaveActivity : AppCompatActivity(), BindingView<ActivityAppointmentSaveDetailBinding>, AppointmentSaveContract.AppointmentSaveView {
    private val title = "省钱明细"
    private lateinit var presenter: AppointmentSavePresenterImpl
    private lateinit var compositeDisposable: CompositeDisposable
    private lateinit var binding: ActivityAppointmentSaveDetailBinding
    private lateinit var defaultMonth: DateTime
    private var monthTitle: String? = null
    private var loadingMore = false

    /**
     * Each SaveDetail row shows "type -- count条", the fee, and the save date formatted as
     * year-month-day. onRetry clears loadingMore so that a second failure does not move the month
     * forward, then reloads the current defaultMonth. The footer and empty layouts are filled by
     * the two binder objects.
     */
    private var adapter: BindingAdapter<ItemSaveDetailBinding>? = object : BindingAdapter<ItemSaveDetailBinding>(R.layout.item_save_detail){

        override fun bindItem(binding: ItemSaveDetailBinding?, position: Int) {
            val detail: AppointmentSaveResModel.SaveDetail = getItemAs(position)
            binding!!.tvSaveDetailTitle.text = detail.saveType + " -- " + detail.saveCount + "条"
            binding.tvSaveTotalFee.text = detail.saveFee
            binding.tvSaveDateTime.text = DateTime(detail.saveDate).toString("YYYY-MM-dd")
        }

        override fun onRetry() {
            loadingMore = false
            loadData()
        }


    }.setLoadMoreEnabled(true)
            .setFooterLayout(R.layout.no_more_data_footer_view, NoMoreDataFooterBinder)
            .setEmptyLayout(R.layout.empty_view, EmptyViewBinder)

    override fun getPageTitle(): String {
        return title
    }

    override fun getPresenter(): BasePresenter2 {
        return this.presenter
    }

    override fun setBinding(binding: ActivityAppointmentSaveDetailBinding?) {
        // setupRecyclerView and updateMonthTitle read binding, so this must run before initView.
        this.binding = binding!!
    }

    override fun initPresenter() {
        // loadData calls the presenter, so it has to exist before initView runs.
        this.presenter = AppointmentSavePresenterImpl(this)
    }

    override fun getStatusBarModel(): StatusBarModel {
        return StatusBarModel(Color.parseColor("#FFE9E4"), true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Item id 1 is the id that onOptionsItemSelected matches.
        menu.add(Menu.NONE, 1, Menu.NONE, "如何省钱").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val intent: Intent
        return when (item.itemId) {
            1 -> {
                // Opens the in-app web view with the help URL from resources, passed under the
                // "url" extra.
                intent = Intent(this, BestWebView::class.java)
                intent.putExtra("url", getResources().getString(R.string.appointment_help_url))
                startActivity(intent)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun initView() {
        // Created before anything is added to it; calling getDisposables earlier throws on
        // the unset lateinit.
        compositeDisposable = CompositeDisposable()
        setupRecyclerView()
        // Rounding the day-of-week field down drops the time of day. Only the year and month are
        // used later, because loadData formats defaultMonth as "YYYY-MM".
        defaultMonth = DateTime.now().dayOfWeek().roundFloorCopy()
        // On the first day of a month, start from the previous month
        if (defaultMonth.dayOfMonth().get() == 1) {
            defaultMonth = defaultMonth.minusMonths(1)
        }
        loadData()
        // Tapping the month label opens the picker. The subscription goes into the composite so
        // that it is reachable through getDisposables.
        var disposable: Disposable = binding.tvMonth.clicks().subscribe { showMonthPicker() }
        getDisposables().add(disposable)
    }

    private fun showMonthPicker() {
        // A picked date replaces defaultMonth outright. loadingMore is cleared so that
        // showLoadFailed will not add a month to the picked one.
        val timePickerView: TimePickerView = TimePickerView.Builder(this, object : TimePickerView.OnTimeSelectListener {
            override fun onTimeSelect(date: Date, v: View?) {
                defaultMonth = DateTime(date)
                loadingMore = false
                loadData()
            }
        })
                .setType(booleanArrayOf(true, true, false, false, false, false))
                .setTitleText("请选择日期")
                .setTitleColor(getResources().getColor(R.color.c_999999))
                .setSubmitText("确定")
                .setCancelText("取消")
                .setContentSize(14)
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setTitleBgColor(Color.WHITE)
                .setRangDate(null, DateTime.now().minusDays(1).toCalendar(Locale.CHINA))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .build()
        // The picker opens on the month currently shown. Its range ends at yesterday, so on the
        // 1st of a month the latest choice is the previous month, which matches the start month
        // chosen in initView.
        timePickerView.setDate(defaultMonth.toCalendar(Locale.CHINA))
        timePickerView.show()
    }

    private fun updateMonthTitle() {
        // This is called only after a response or a failure, so while a request is pending the
        // label still shows the previous month.
        monthTitle = defaultMonth.toString("YYYY年MM月")
        binding.tvMonth.text = monthTitle
    }

    private fun setupRecyclerView() {
        val context: Context = this
        binding.rcyDetail.layoutManager = LinearLayoutManager(context)
        binding.rcyDetail.addItemDecoration(RecyclerItemDivider(DensityUtils.dp2px(context, 1f)))
        binding.rcyDetail.adapter = adapter
        // Of these callbacks, only onLoadMore and onStateChanged do any work; refresh is turned
        // off below.
        binding.refreshLayout.setOnMultiPurposeListener(object : OnMultiPurposeListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {}
            // Loading more steps back to the previous month
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // For example, month 05 becomes 04 here. If that load fails, showLoadFailed turns
                // it back to 05.
                defaultMonth = defaultMonth.minusMonths(1)
                loadingMore = true
                loadData()
            }

            override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
                // Once a load-more has finished and the layout is idle again, the list scrolls
                // back to its first item.
                if (oldState == RefreshState.LoadFinish && newState == RefreshState.None) {
                    binding.rcyDetail.smoothScrollToPosition(0)
                }
            }

            override fun onFooterReleased(footer: RefreshFooter, footerHeight: Int, maxDragHeight: Int) {

            }

            override fun onFooterFinish(footer: RefreshFooter, success: Boolean) {
            }

            override fun onFooterMoving(footer: RefreshFooter, isDragging: Boolean, percent: Float, offset: Int, footerHeight: Int, maxDragHeight: Int) {
            }

            override fun onFooterStartAnimator(footer: RefreshFooter, footerHeight: Int, maxDragHeight: Int) {
            }

            override fun onHeaderReleased(header: RefreshHeader, headerHeight: Int, maxDragHeight: Int) {
            }

            override fun onHeaderFinish(header: RefreshHeader, success: Boolean) {
            }

            override fun onHeaderMoving(header: RefreshHeader, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
            }

            override fun onHeaderStartAnimator(header: RefreshHeader, headerHeight: Int, maxDragHeight: Int) {
            }
        })
        // Pull-down refresh is off, so only the pull-up load-more gesture triggers loads from this
        // layout.
        binding.refreshLayout.setEnableRefresh(false)
    }

    fun loadData() {
        // Every load, whether initial, picked, load-more or retry, goes through this one call with
        // the current defaultMonth. The result arrives later through showSaveData or
        // showLoadFailed.
        presenter.loadSaveData(defaultMonth.toString("YYYY-MM"))
        Log.e(title, defaultMonth.toString("YYYY-MM"))
    }

    override fun getDisposables(): CompositeDisposable {
        // This is the composite created in initView. Calling it before initView hits the unset
        // lateinit.
        return compositeDisposable
    }

    override fun showSaveData(appointmentSaveResModel: AppointmentSaveResModel) {
        // The list shows only the rows of the month just loaded.
        adapter?.setItems(appointmentSaveResModel.saveDetails)
        binding.tvSaveFeeTotal.text = appointmentSaveResModel.totalSaveFee
        // The size-18 span covers characters 0 to the fee's length, so only the number is
        // enlarged. For "12.5 元" that is characters 0 to 4, and " 元" keeps the normal size.
        binding.tvYesterdayFee.text = KeyboardUtil.sizeSpan(appointmentSaveResModel.yesterdaySaveFee + " 元", 18, 0, appointmentSaveResModel.yesterdaySaveFee.length)
        // The count gets the same treatment: for a count of 7, only the "7" in "7 条" is enlarged.
        binding.tvYesterdayNum.setText(
                KeyboardUtil.sizeSpan(appointmentSaveResModel.yesterdaySaveCount.toString() + " 条", 18, 0,
                        appointmentSaveResModel.yesterdaySaveCount.toString().length))
        updateMonthTitle()
        // Load-more is enabled again, but auto load-more is turned off, so an older month loads
        // only when the user pulls up.
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setEnableAutoLoadMore(false)
        // Both finish calls run so that whichever indicator is active stops.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    override fun showLoadFailed() {
        // Undo the month step taken by a failed load-more
        if (loadingMore) {
            defaultMonth = defaultMonth.plusMonths(1)
        }
        // The label shows the month restored above, so it matches the data still in the list.
        updateMonthTitle()
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    override fun getViewContext(): Context {
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_appointment_save_detail
    }
}
