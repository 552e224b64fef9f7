/*
 * A request body with three strings, all empty by default, so @JvmOverloads yields constructors
 * taking the first none, one, two or all three.
 */
package com.ixvoro.android.laiqu.model.request.instorage

import com.fasterxml.jackson.annotation.JsonProperty

class ReceiverGunVerReqModel @JvmOverloads constructor(
    @JsonProperty("expressCode")
    //物流方唯一的code码
    val expressCode: String = "",
    @JsonProperty("billCode")
    // 运单号
    val billCode: String = "",
    @JsonProperty("position")
    // 货架位
    val position: String = ""
)
