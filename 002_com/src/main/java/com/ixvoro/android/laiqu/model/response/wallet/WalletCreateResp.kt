/*
 * Response holder carrying a single nullable order number, null until assigned.
 */
package com.ixvoro.android.laiqu.model.response.wallet

class WalletCreateResp {
    var orderNumber: String? = null
}
