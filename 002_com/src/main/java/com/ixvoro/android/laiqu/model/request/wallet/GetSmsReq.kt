/*
 * Single-field request sending ValidCodeType, which is 1 unless the caller changes it.
 */
package com.ixvoro.android.laiqu.model.request.wallet

import com.fasterxml.jackson.annotation.JsonProperty

class GetSmsReq {
    @JsonProperty("ValidCodeType")
    var validCodeType: Int = 1

}
