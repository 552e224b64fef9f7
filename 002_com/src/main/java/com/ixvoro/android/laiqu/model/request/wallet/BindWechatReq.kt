/*
 * Carries a wallet user id and a WeChat code, serialized under the keys UserId and WeixinCode.
 */
package com.ixvoro.android.laiqu.model.request.wallet

import com.fasterxml.jackson.annotation.JsonProperty

class BindWechatReq {
    @field:JsonProperty("UserId")
    var walletUserId: String? = null

    @field:JsonProperty("WeixinCode")
    var weixinCode: String? = null
}
