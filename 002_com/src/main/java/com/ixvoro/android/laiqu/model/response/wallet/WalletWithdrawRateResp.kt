/*
 * Response holder for withdrawal limits and rate, each kept as a nullable string.
 */
package com.ixvoro.android.laiqu.model.response.wallet

class WalletWithdrawRateResp {
    var maxWithDrawAmount: String? = null
    var minWithDrawAmount: String? = null
    var WithDrawRate: String? = null
}
