/*
 * Mutable paging and filter state for a wallet trade list request, starting at page 1 with 10
 * items and no filters set.
 */
package com.ixvoro.android.laiqu.model.request

import com.ixvoro.android.laiqu.base.model.UserInfo

class WalletTraceListReqModel {
    var page = 1
    var size = 10
    var tradeType: Int? = null
    var serviceSiteList: List<UserInfo.OpenService>? = null
    var payTimeBegin = 0L
    var payTimeEnd = 0L

    /**
     * Goes back to page 1 with size 10 and clears the sites and time range, but sets tradeType to
     * 1 rather than null.
     */
    fun reset()  {
        page = 1
        size = 10
        tradeType = 1
        serviceSiteList = null
        payTimeBegin = 0L
        payTimeEnd = 0L
    }
}
