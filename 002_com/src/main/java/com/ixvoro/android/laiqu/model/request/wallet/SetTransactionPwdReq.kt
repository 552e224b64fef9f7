/*
 * Carries the wallet user id, new and old trade passwords and a code under capitalized JSON keys;
 * unlike the other password requests, nothing here signs the values, so callers set them exactly
 * as they should be sent.
 */
package com.ixvoro.android.laiqu.model.request.wallet

import com.fasterxml.jackson.annotation.JsonProperty

class SetTransactionPwdReq {
    @JsonProperty("WalletUserId")
    var walletUserId: String? = null

    @JsonProperty("NewTradePassword")
    var newTradePassword: String? = null

    @JsonProperty("OldTradePassword")
    var oldTradePassword: String? = null

    @JsonProperty("Code")
    var code: String? = null


}
