/*
 * Carries a single receiver name, which is null when the response omits it.
 */
package com.ixvoro.android.laiqu.model.response.instorage

import com.fasterxml.jackson.annotation.JsonProperty

class ReceiverNameResModel {

    @JsonProperty("receiverName")
    var receiverName: String? = null
}
