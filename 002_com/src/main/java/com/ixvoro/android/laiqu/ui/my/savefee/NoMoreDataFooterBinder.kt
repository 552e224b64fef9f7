/*
 * Fills the adapter's no-more-data footer with the same message as the empty view: no more
 * records, and pulling up loads the previous month.
 */
package com.ixvoro.android.laiqu.ui.my.savefee

import androidx.databinding.ViewDataBinding
import com.ixvoro.android.laiqu.databinding.NoMoreDataFooterViewBinding
import com.ixvoro.android.laiqu.widget.recycler.BindingAdapter

internal object NoMoreDataFooterBinder : BindingAdapter.FooterBinder {
    override fun onBind(binding: ViewDataBinding?) {
        (binding as NoMoreDataFooterViewBinding).tvFooter.text = "--------\u3000没有更多记录了，上拉可查询上一个月\u3000--------"
    }
}
