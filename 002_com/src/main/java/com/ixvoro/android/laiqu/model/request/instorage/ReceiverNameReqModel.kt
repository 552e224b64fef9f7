/*
 * A request body with one receiverPhone string, empty by default, so a no-argument constructor
 * also exists.
 */
package com.ixvoro.android.laiqu.model.request.instorage

import com.fasterxml.jackson.annotation.JsonProperty

class ReceiverNameReqModel @JvmOverloads constructor(
    @JsonProperty("receiverPhone")
    val receiverPhone: String = ""
)
