/*
 * Groups an immutable code, validateKey and mobile, each named for JSON by its constructor
 * parameter.
 */
package com.ixvoro.android.laiqu.model.request.wechat

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * 解绑微信取消验证码
 */
class WechatUnbindReqModel {

    /**
     * 验证码
     */
    val code: String

    /**
     * token的签名
     */
    val validateKey: String

    /**
     * 需要解绑的微信手机号
     */
    val mobile: String

    constructor(@JsonProperty("code")code: String, @JsonProperty("validateKey") validateKey: String, @JsonProperty("mobile") mobile: String) {
        this.code = code
        this.validateKey = validateKey
        this.mobile = mobile
    }

    /**
     * Lets an instance exist without data; all three fields are then empty strings, never null.
     */
    constructor() : this("", "", "")
}
