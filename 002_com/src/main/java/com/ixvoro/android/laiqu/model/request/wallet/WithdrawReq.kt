/*
 * Request body of four string properties, each null until assigned.
 */
package com.ixvoro.android.laiqu.model.request.wallet

class WithdrawReq {
    var orderId: String? = null
    var tradePassword: String? = null
    var platformName: String? = null
    var name: String? = null
}
