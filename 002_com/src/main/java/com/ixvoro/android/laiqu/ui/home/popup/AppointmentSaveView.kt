/*
 * A popup overlay that summarizes yesterday's saved SMS count and fees and lets the user accept
 * them. Callers set data with setPopupData, optionally set a close listener, then call show. show
 * records today's date, attaches the view to the activity's content frame, fills the texts and
 * starts a rotating ticker of top sites. Accepting calls the presenter, whose success callback
 * updates the cached site info, removes the view and notifies the listener. The ticker runs on a
 * Handler bound to the constructing thread's looper and is cleared when the view leaves the
 * window.
 */
package com.ixvoro.android.laiqu.ui.home.popup

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.databinding.DataBindingUtil

import com.ixvoro.android.laiqu.R
import com.ixvoro.android.laiqu.event.AppEvents
import com.ixvoro.android.laiqu.base.util.AccountUtil
import com.ixvoro.android.laiqu.base.util.KeyboardUtil
import com.ixvoro.android.laiqu.base.util.RxBus
import com.ixvoro.android.laiqu.base.config.SPConfig
import com.ixvoro.android.laiqu.databinding.ViewAppointmentSaveBinding
import com.ixvoro.android.laiqu.model.response.AppointmentSavePopupResModel
import com.ixvoro.android.route.Router

import org.joda.time.DateTime

class AppointmentSaveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), AppointmentSaveContract.AppointmentSaveContractView {

    private val binding: ViewAppointmentSaveBinding

    private val presenter: AppointmentSavePresenter

    /**
     * Must be set before show, which dereferences it with !! for returnFee, saveMax and
     * returnMoneyAll.
     */
    private var popupData: AppointmentSavePopupResModel? = null

    /**
     * Optional; invoked after either close path removes the view.
     */
    private var closeListener: OnCloseListener? = null

    /**
     * Counts ticker steps taken so far; only ever incremented, and wrapped by the list size when
     * read.
     */
    private var scrollIndex: Int = 0

    private val tickerHandler = Handler()

    /**
     * Inflates the layout with attachToParent true, so its root becomes a child of this
     * FrameLayout; the presenter reports back to this view.
     */
    init {
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_appointment_save, this, true)
        this.presenter = AppointmentSavePresenter(this)
    }

    /**
     * Returns this so the setters can be chained before show.
     */
    fun setPopupData(data: AppointmentSavePopupResModel): AppointmentSaveView {
        this.popupData = data
        return this
    }

    fun setCloseListener(listener: OnCloseListener): AppointmentSaveView {
        this.closeListener = listener
        return this
    }

    /**
     * Each call stores today's date in SPConfig, as a four-digit year, month and day, before the
     * popup is attached.
     */
    fun show() {
        val date = DateTime.now()
        val fmt = date.toString("YYYY-MM-dd")
        SPConfig.getInstance().setReturnDate(fmt)

        (context as Activity).findViewById<View>(android.R.id.content).let {
            (it as FrameLayout).addView(this)
            // 标题
            binding.tvSaveCount.text = "昨日为您省下${popupData?.returnCount}条短信"
            // 返利额
            val returnMoneyHead = "合计 ${popupData?.returnFee} 元"
            // Only the fee number is styled: indexOf finds it in the sentence and three spans
            // (color, bold, 16dp) cover exactly its length. E.g. returnFee "3.5" in "合计 3.5 元"
            // starts at 3 and the spans cover 3 to 6.
            val spannableStringBuilder = SpannableString(returnMoneyHead)
            val cf =
                ForegroundColorSpan(context.resources.getColor(R.color.c_f8e71c))
            val returnFeeNumber = popupData!!.returnFee
            val cfstart = returnMoneyHead.indexOf(returnFeeNumber)
            spannableStringBuilder.setSpan(
                cf,
                cfstart,
                cfstart + returnFeeNumber.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //加粗
            val boldSpan = StyleSpan(Typeface.BOLD);
            spannableStringBuilder.setSpan(
                boldSpan,
                cfstart,
                cfstart + returnFeeNumber.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //改变字体的大小
            val spanSize =
                AbsoluteSizeSpan(16, true)

            spannableStringBuilder.setSpan(
                spanSize,
                cfstart,
                cfstart + returnFeeNumber.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            binding.tvSaveMoney.text = spannableStringBuilder
            //改变指定字体的颜色
            val returnMoneyHead2 = "使用优先取件，昨日最多可省${popupData?.saveMax}元"
            // Same color, bold and 16dp pattern for saveMax; the styled range is saveMax's first
            // occurrence in the sentence.
            val spannableStringBuilder2 = SpannableString(returnMoneyHead2)


            val cf2 =
                ForegroundColorSpan(context.resources.getColor(R.color.c_f8e71c))
            val saveMax = popupData!!.saveMax
            val cfstart2 = returnMoneyHead2.indexOf(saveMax)
            spannableStringBuilder2.setSpan(
                cf2,
                cfstart2,
                cfstart2 + saveMax.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //加粗
            val boldSpan2 = StyleSpan(Typeface.BOLD);
            spannableStringBuilder2.setSpan(
                boldSpan2,
                cfstart2,
                cfstart2 + saveMax.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //改变字体的大小
            val spanSize2 =
                AbsoluteSizeSpan(16, true)

            spannableStringBuilder2.setSpan(
                spanSize2,
                cfstart2,
                cfstart2 + saveMax.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            binding.tvSaveMax.text = spannableStringBuilder2

            // 累计已省
            val returnMoneyHead3 = "累计已省 ${popupData?.returnMoneyAll} 元"
            // The running total uses the same pattern but in white instead of the yellow above.
            val spannableStringBuilder3 = SpannableString(returnMoneyHead3)
            val returnMoneyAll = popupData!!.returnMoneyAll
            //改变指定字体的颜色
            val cf3 =
                ForegroundColorSpan(context.resources.getColor(R.color.white))
            val cfstart3 = returnMoneyHead3.indexOf(returnMoneyAll)
            spannableStringBuilder3.setSpan(
                cf3,
                cfstart3,
                cfstart3 + returnMoneyAll.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //加粗
            val boldSpan3 = StyleSpan(Typeface.BOLD);
            spannableStringBuilder3.setSpan(
                boldSpan3,
                cfstart3,
                cfstart3 + returnMoneyAll.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //改变字体的大小
            val spanSize3 =
                AbsoluteSizeSpan(16, true)

            spannableStringBuilder3.setSpan(
                spanSize3,
                cfstart3,
                cfstart3 + returnMoneyAll.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            binding.tvSaveTotal.text = spannableStringBuilder3
            // 退款按钮
            binding.tvGet.text = "开心收下${popupData?.returnCount}条短信"
            // When the list is reported empty the switcher is hidden and no ticker starts, so
            // showNextTopItem never takes a modulo by zero.
            if (KeyboardUtil.isEmpty(popupData?.topLists)) {
                binding.textSwitcher.visibility = View.GONE
            } else {
                binding.textSwitcher.visibility = View.VISIBLE
                // The factory supplies the TextViews the switcher alternates between; it has to be
                // in place before showNextTopItem calls setText.
                binding.textSwitcher.setFactory(ViewSwitcher.ViewFactory {
                    val textView = TextView(viewContext)
                    textView.textSize = 12F
                    textView.setTextColor(viewContext.resources.getColor(R.color.white))
                    textView.gravity = Gravity.CENTER
                    return@ViewFactory textView
                })
                // Starts the ticker; after this first post, showNextTopItem keeps rescheduling
                // itself.
                tickerHandler.post {
                    showNextTopItem()
                }
            }
            //退款
            binding.tvGet.setOnClickListener {
                // Only the presenter's success callback closes the popup; on failure it stays open
                // and a toast appears.
                presenter.notifyReturnSms()
            }


            // Manual close removes the overlay and notifies the listener without sending any
            // request.
            binding.ivClose.setOnClickListener {
                (parent as ViewGroup).removeView(this)
                closeListener?.onClose()
            }
            // Opens the help page through the router, passing the URL from string resources.
            binding.tvHelp.setOnClickListener {
                Router.build("/web/BestWebActivity").withString("url", resources.getString(R.string.appointment_help_url)).navigate()
            }
        }
    }

    /**
     * Called after a successful accept. It posts a SiteInfoEvent, then writes the new total into
     * the cached site info and saves it, and finally detaches the popup.
     */
    override fun showTotalSave(totalSave: String) {
        //更新累计节省金额
        RxBus.getInstance().post(AppEvents.SiteInfoEvent())
        val siteInfo = AccountUtil.getInstance().siteInfo;
        if (siteInfo != null) {
            siteInfo.totalSaveFee = totalSave
        }
        AccountUtil.getInstance().saveSiteInfo(siteInfo)

        // Returns early when the view has no parent, e.g. after the close icon already removed it,
        // so the listener is not notified a second time.
        val container = parent as? ViewGroup ?: return
        container.removeView(this)
        closeListener?.onClose()

    }

    /**
     * Used by the presenter's loading indicator and by the ticker's text views.
     */
    override fun getViewContext(): Context {
        return context
    }

    /**
     * Clearing every pending callback stops the self-rescheduling ticker, so it does not keep
     * posting for a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        tickerHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Shows the entry at scrollIndex modulo the list size, then reschedules itself after 2000 ms.
     * With 3 entries the shown indices run 0, 1, 2, 0, 1 and so on. Province is read fresh each
     * step and is printed as "null" when no site info exists.
     */
    private fun showNextTopItem() {
        val province = AccountUtil.getInstance().siteInfo?.province
        val topItem = popupData?.topLists!![scrollIndex % popupData?.topLists!!.size]
        binding.textSwitcher.setText("${province}服务点【${topItem.siteName}】昨日省下了${topItem.returnFee}元")
        scrollIndex++
        tickerHandler.postDelayed({
            showNextTopItem()
        }, 2000L)
    }

    /**
     * Invoked once the popup has removed itself, whether from the close icon or after a successful
     * accept.
     */
    interface OnCloseListener {
        fun onClose()
    }
}
