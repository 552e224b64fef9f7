/*
 * Plain withdraw-order fields, all null until set, with no explicit JSON key names.
 */
package com.ixvoro.android.laiqu.model.request.wallet

class CreateWithdrawOrderReq {
    var businessType: Int? = null
    var dealType: String? = null
    var totalFee: Double? = null
    var remark: String? = null
}
