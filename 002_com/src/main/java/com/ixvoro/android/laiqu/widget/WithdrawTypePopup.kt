/*
 * Shows a bottom popup listing withdrawal methods as rows with checkboxes, backed by a
 * data-binding RecyclerView adapter built in init. Rows arrive through setItems; tapping an
 * enabled row checks the enabled rows of its type and unchecks the other enabled rows, and the
 * confirm button hands the first checked row to the listener and closes. While shown, the host
 * activity's window alpha is lowered, and dismiss restores it. The context must be an Activity,
 * since both inflation and dimming cast it.
 */
package com.ixvoro.android.laiqu.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvoro.android.laiqu.R
import com.ixvoro.android.laiqu.base.util.DensityUtils
import com.ixvoro.android.laiqu.databinding.PopChooseWithdrawTypeBinding
import com.ixvoro.android.laiqu.databinding.PopChooseWithdrawTypeItemBinding
import com.ixvoro.android.laiqu.widget.recycler.BindingAdapter

class WithdrawTypePopup(val context: Context) : PopupWindow(context) {

    private var listener: WithdrawTypeListener? = null
    private var adapter: BindingAdapter<PopChooseWithdrawTypeItemBinding>? = null
    /**
     * The popup's own list of rows; the adapter gets a separate list holding the same objects, so
     * isChecked changes made here show after notifyDataSetChanged.
     */
    private val items = ArrayList<WithdrawTypeItem>()
    /**
     * Inflated against the activity's decor view without attaching to it, so the Activity cast
     * fails for any other context.
     */
    private val binding: PopChooseWithdrawTypeBinding = DataBindingUtil.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.pop_choose_withdraw_type,
        (context as Activity).window.decorView as ViewGroup,
        false
    )

    init {

        contentView = binding.root
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.Animation_Bottom_Dialog
        isTouchable = true
        isOutsideTouchable = true
        isFocusable = true
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // Full width, with a fixed height of 332dp.
        height = DensityUtils.dp2px(context, 332f)
        update()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        if (adapter == null) {
            adapter = object : BindingAdapter<PopChooseWithdrawTypeItemBinding>(R.layout.pop_choose_withdraw_type_item) {
                override fun bindItem(binding: PopChooseWithdrawTypeItemBinding, position: Int) {
                    val item = getItem(position) as WithdrawTypeItem?
                    val resources = context.resources
                    if (item != null) {
                        // Type 0 uses the WeChat strings and every other type the Alipay strings;
                        // a non-empty account is appended right after the label.
                        if (item.type == 0) {
                            binding.tvWithdrawType.text = resources.getString(R.string.withdraw_by_wechat)
                            if (TextUtils.isEmpty(item.account)) {
                                binding.tvAccount.text = resources.getString(R.string.wechat_account)
                            } else {
                                binding.tvAccount.text =
                                    resources.getString(R.string.wechat_account) + item.account
                            }
                        } else {
                            binding.tvWithdrawType.text = resources.getString(R.string.withdraw_by_alipay)
                            if (TextUtils.isEmpty(item.account)) {
                                binding.tvAccount.text = resources.getString(R.string.alipay_account)
                            } else {
                                binding.tvAccount.text =
                                    resources.getString(R.string.alipay_account) + item.account
                            }
                        }
                        // A disabled row shows a disabled, unchecked box whatever its isChecked
                        // value.
                        if (item.isEnabled) {
                            binding.checkbox.isEnabled = true
                            binding.checkbox.setButtonDrawable(resources.getDrawable(R.drawable.check_box_selector))
                            binding.checkbox.isChecked = item.isChecked
                        } else {
                            binding.checkbox.isEnabled = false
                            binding.checkbox.setButtonDrawable(resources.getDrawable(R.drawable.ic_checkbox_can_not_select))
                            binding.checkbox.isChecked = false
                        }
                    }
                    // The divider is hidden under the last row only.
                    if (position == this@WithdrawTypePopup.items.size - 1) {
                        binding.vDiv.visibility = View.INVISIBLE
                    } else {
                        binding.vDiv.visibility = View.VISIBLE
                    }
                }

                override fun onItemClicked(binding: PopChooseWithdrawTypeItemBinding, position: Int) {
                    super.onItemClicked(binding, position)
                    selectItem(getItem(position) as WithdrawTypeItem)

                }
            }
        }
        binding.recyclerView.adapter = adapter
        // Reports the first checked row in list order, if any, and dismisses in every case; with
        // nothing checked the listener is not called.
        binding.tvSure.setOnClickListener {
            for (item in items) {
                if (item.isChecked) {
                    listener?.onSelected(item)
                    break
                }
            }
            dismiss()
        }
    }

    /**
     * Appends to the rows already held, so a second call shows both lists; the adapter is non-null
     * here because init built it.
     */
    fun setItems(items: List<WithdrawTypeItem>) {
        this.items.addAll(items)
        adapter!!.items = ArrayList<Any>().apply { addAll(this@WithdrawTypePopup.items) }
        adapter!!.notifyDataSetChanged()
    }


    /**
     * Taps on disabled rows are ignored. Every enabled row of the tapped type is checked and the
     * other enabled rows are unchecked: with rows of types 0 and 1, tapping type 1 checks it and
     * clears type 0. Disabled rows keep their flags.
     */
    private fun selectItem(item: WithdrawTypeItem) {
        if (!item.isEnabled) {
            return
        }
        for (i in items) {
            if (i.isEnabled) {
                i.isChecked = i.type == item.type
            }
        }
        adapter!!.notifyDataSetChanged()
    }

    fun setOnSelectListener(onSelectListener: WithdrawTypeListener?) {
        listener = onSelectListener
    }

    /**
     * Dims the activity window to 0.65 alpha, then shows the popup below the anchor.
     */
    fun showAt(anchor: View) {
        setBackgroundAlpha(0.65f)
        showAsDropDown(anchor, 0, 0, Gravity.BOTTOM)
    }

    /**
     * Restoring full alpha here means every close that goes through dismiss, including confirm,
     * undoes the dimming from showAt.
     */
    override fun dismiss() {
        super.dismiss()
        setBackgroundAlpha(1f)
    }

    /**
     * Changes the attributes of the host activity's window, not the popup's; FLAG_DIM_BEHIND is
     * added on each call and not cleared here.
     */
    private fun setBackgroundAlpha(bgAlpha: Float) {
        val window: Window = (context as Activity).window
        val lp: WindowManager.LayoutParams = window.attributes
        lp.alpha = bgAlpha
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = lp
    }

    /**
     * type picks the label strings (0 or any other value), isEnabled gates selection, and
     * isChecked is changed in place by selectItem.
     */
    class WithdrawTypeItem(
        val type: Int,
        val isEnabled: Boolean,
        var isChecked: Boolean,
        val account: String?
    )

    abstract class WithdrawTypeListener {
        public abstract fun onSelected(item: WithdrawTypeItem)
    }
}
