/*
 * Fills the adapter's empty layout by making its footer text visible, with a message saying there
 * are no more records and that pulling up queries the previous month.
 */
package com.ixvoro.android.laiqu.ui.my.savefee

import android.view.View
import androidx.databinding.ViewDataBinding
import com.ixvoro.android.laiqu.databinding.EmptyViewBinding
import com.ixvoro.android.laiqu.widget.recycler.BindingAdapter

internal object EmptyViewBinder : BindingAdapter.EmptyBinder {
    override fun onBind(binding: ViewDataBinding) {
        (binding as EmptyViewBinding).vFooter.tvFooter.visibility = View.VISIBLE
        binding.vFooter.tvFooter.text = "--------\u3000没有更多记录了，上拉可查询上一个月\u3000--------"
    }
}
