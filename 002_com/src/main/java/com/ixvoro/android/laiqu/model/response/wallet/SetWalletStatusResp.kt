/*
 * Response holder carrying a single nullable wallet user id, null until assigned.
 */
package com.ixvoro.android.laiqu.model.response.wallet

class SetWalletStatusResp {
    var walletUserId: String? = null
}
