/*
 * A request body with one month string, which Jackson writes under the key "month".
 */
package com.ixvoro.android.laiqu.model.request

import com.fasterxml.jackson.annotation.JsonProperty

class AppointmentSaveReqModel(month: String) {

    @JsonProperty("month")
    var month: String = ""

    init {
        this.month = month
    }
}
