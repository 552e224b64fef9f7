package com.ixvoro.android.laiqu.model.response.wallet

import java.io.Serializable

/**
 * Serializable so it can be put in an Intent or Bundle; every field is nullable and stays null
 * when missing from the response.
 */
class WalletInfoResp : Serializable {
    var businessuserid: String? = null//网点id
    var appid: String? = null//应用id
    var userid: String? = null//用户id
    var username: String? = null//用户名称
    /**
     * Amounts are Double, so sums of them can carry floating-point rounding.
     */
    var balance: Double? = null//总额
    var usablebalance: Double? = null//可用金额
    var frozenbalance: Double? = null//冻结余额
    var reward: String? = null//奖励
    var rewardenabled: Boolean? = null//是否参与奖励计划
    var haspaymentcode: Boolean? = null//是否设置了支付密码
    var province: String? = null//省份
    var weixinbindaccount: String? = null//微信绑定账号
    var weixinusername: String? = null//微信绑定用户名
    var weixinbindaccountstatus: Int? = null//微信绑定账号状态
    var weixinbindaccountstatusdescription: String? = null//微信绑定账号状态描述
    var alipaybindaccountstatusdescription: String? = null//支付宝绑定账号状态描述
    var alipaybindaccountname: String? = null//支付宝绑定用户名
    var alipaybindaccount: String? = null//支付宝绑定账号
    var alipaybindaccountstatus: Int? = null//支付宝绑定账号状态
    var phonenumber: String? = null//手机号
}
