/*
 * Pairs an order id with a trade password that is signed together with the wallet user id before
 * being sent as TradePassword.
 */
package com.ixvoro.android.laiqu.model.request.wallet

import com.ixvoro.android.laiqu.base.util.AccountUtil
import com.ixvoro.android.laiqu.util.Md5Utils
import com.fasterxml.jackson.annotation.JsonProperty

class PayByWalletReq(
        var orderid: String?, s: String?) {
    /**
     * Computed once when the object is built, from the account's wallet user id at that moment; a
     * null input is signed as an empty string.
     */
    @JsonProperty("TradePassword")
    var password: String? = Md5Utils.md5Sign(AccountUtil.getInstance().walletUserId, s ?: "")
}
