/*
 * Holds one receiver phone number, empty by default or set through the second constructor.
 */
package com.ixvoro.android.laiqu.model.response

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * 获取期望节省智能队列
 * 仅发送一个短信的接口
 */
class PhoneSingleGetResModel {
    @field:JsonProperty("receiverPhone")
    var receiverPhone: String =""

    constructor() {}

    constructor(receiverPhone: String) {
        this.receiverPhone = receiverPhone
    }
}
