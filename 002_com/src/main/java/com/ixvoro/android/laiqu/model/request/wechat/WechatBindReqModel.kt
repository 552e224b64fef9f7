package com.ixvoro.android.laiqu.model.request.wechat

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * 绑定微信
 */
class WechatBindReqModel {

    /**
     * 用户名
     */
    @JsonProperty("userName")
    var userName:String = ""

    /**
     * 密码
     */
    @JsonProperty("password")
    var password:String = ""

    /**
     * 验证码
     */
    @JsonProperty("code")
    var code:String = ""
}
