/*
 * Request body; @field puts the Jackson names UserId and AuthCode on the backing fields.
 */
package com.ixvoro.android.laiqu.model.request.wallet

import com.fasterxml.jackson.annotation.JsonProperty

class BindAlipayReq {
    @field:JsonProperty("UserId")
    var walletUserId: String? = null

    @field:JsonProperty("AuthCode")
    var authCode: String? = null
}
