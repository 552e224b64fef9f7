/*
 * A request body with one bill code; @JvmOverloads adds a no-argument constructor that leaves it
 * empty.
 */
package com.ixvoro.android.laiqu.model.request.instorage

import com.fasterxml.jackson.annotation.JsonProperty

class InboundImageUploadUrlReqModel @JvmOverloads constructor(
    @JsonProperty("billCode")
    // 运单号
    val billCode: String = ""
)
