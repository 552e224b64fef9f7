/*
 * Holds an immutable WeChat code under the JSON key code; the no-argument constructor fills it
 * with an empty string.
 */
package com.ixvoro.android.laiqu.model.request.wechat

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * 微信登陆
 */
class WechatLoginReqModel {

    /**
     * 微信code码
     */
    val code: String

    constructor(@JsonProperty("code")code: String) {
        this.code = code
    }

    constructor() : this("")
}
