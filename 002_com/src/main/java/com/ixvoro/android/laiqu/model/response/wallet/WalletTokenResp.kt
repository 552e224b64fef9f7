/*
 * Serializable response holder carrying one nullable token string, null until assigned.
 */
package com.ixvoro.android.laiqu.model.response.wallet

import java.io.Serializable

class WalletTokenResp : Serializable {
    var token: String? = null
}
