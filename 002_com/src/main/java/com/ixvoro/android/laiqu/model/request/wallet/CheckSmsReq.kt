/*
 * Pairs a phone number with a submitted code and its code type, sent as PhoneNumber, Code and
 * ValidCodeType; the type stays 1 unless the caller sets it.
 */
package com.ixvoro.android.laiqu.model.request.wallet

import com.fasterxml.jackson.annotation.JsonProperty

class CheckSmsReq {
    @JsonProperty("PhoneNumber")
    var phoneNumber: String? = null

    @JsonProperty("ValidCodeType")
    var validCodeType: Int = 1

    @JsonProperty("Code")
    var code: String? = null
}
