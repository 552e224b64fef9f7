/*
 * Wraps a password for checking: the constructor signs the raw input together with the current
 * wallet user id and keeps only that result, which is sent as Password.
 */
package com.ixvoro.android.laiqu.model.request.wallet

import com.ixvoro.android.laiqu.base.util.AccountUtil
import com.ixvoro.android.laiqu.util.Md5Utils
import com.fasterxml.jackson.annotation.JsonProperty

class CheckTransactionPwdReq(s: String?) {
    @JsonProperty("Password")
    var password: String?

    init {
        // Runs once at construction, so the wallet user id must already be set in AccountUtil; a
        // null input is signed as an empty string.
        password = Md5Utils.md5Sign(AccountUtil.getInstance().walletUserId, s ?: "")
    }
}
