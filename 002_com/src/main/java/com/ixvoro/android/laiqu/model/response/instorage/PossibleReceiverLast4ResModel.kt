/*
 * Wraps the receivers list, which is null when absent; outside code can read it but not reassign
 * it.
 */
package com.ixvoro.android.laiqu.model.response.instorage

import com.fasterxml.jackson.annotation.JsonProperty

class PossibleReceiverLast4ResModel {

    @JsonProperty("receivers")
    var receivers: List<PossibleReceiverLast4Item>? = null
        private set
}
