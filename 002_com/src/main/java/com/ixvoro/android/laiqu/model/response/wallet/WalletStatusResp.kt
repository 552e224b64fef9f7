/*
 * Response with a nullable Int status and a nullable walletUserId.
 */
package com.ixvoro.android.laiqu.model.response.wallet

class WalletStatusResp {
    var status: Int? = null
    var walletUserId: String? = null
}
