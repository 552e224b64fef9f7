/*
 * Holds WeChat binding status and nickname, with @JsonProperty naming each field's JSON key for
 * Jackson.
 */
package com.ixvoro.android.laiqu.model.response.wechat

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * 微信绑定状态
 */
class WechatBindStatusResModel {
    @JsonProperty("bindStatus")
    var bindStatus: Int = 0//绑定状态

    @JsonProperty("wxNickName")
    var wxNickName: String = ""//微信昵称
}
