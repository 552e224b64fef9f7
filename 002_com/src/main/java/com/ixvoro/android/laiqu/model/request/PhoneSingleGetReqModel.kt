/*
 * A request body with a bill code and an express code, copied from the constructor into mutable
 * properties named the same in JSON.
 */
package com.ixvoro.android.laiqu.model.request

import com.fasterxml.jackson.annotation.JsonProperty

class PhoneSingleGetReqModel(billCode: String, expressCode: String) {

    @JsonProperty("billCode")
    var billCode: String = ""

    @JsonProperty("expressCode")
    var expressCode: String = ""

    init {
        this.billCode = billCode
        this.expressCode = expressCode
    }
}
