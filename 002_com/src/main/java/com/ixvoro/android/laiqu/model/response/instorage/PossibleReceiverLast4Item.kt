/*
 * Describes one candidate receiver: a phone that defaults to empty and an optional name.
 */
package com.ixvoro.android.laiqu.model.response.instorage

import com.fasterxml.jackson.annotation.JsonProperty

class PossibleReceiverLast4Item {

    @JsonProperty("receiverPhone")
    var receiverPhone: String = ""

    @JsonProperty("receiverName")
    var receiverName: String? = null
}
