/*
 * Maps the certification status response. Each default applies only when the JSON omits that key,
 * so a missing dayLimit reads as 15 and a missing status field reads as 1.
 */
package com.ixvoro.android.laiqu.model.response.certificate

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Two Kotlin names differ from their JSON keys: daysInterval reads promptInterval and
 * noAuthCanInstorage reads notAuthCanInstorage, so a rename must keep the annotations.
 */
class CertificateStatusResModel {

    //实名状态
    @JsonProperty("certificateStatus")
    var certificateStatus: Int = 0

    //	是否能正常入仓
    @JsonProperty("instorageAvailable")
    var instorageAvailable: Int = 1

    //	实名记录
    @JsonProperty("realUserStatus")
    var realUserStatus: Int = 1

    //	实际网点
    @JsonProperty("realServiceSiteStatus")
    var realServiceSiteStatus: Int = 1

    //	业务单天限制
    @JsonProperty("dayLimit")
    var dayLimit: Int = 15

    //	实名上报区域是否可见
    @JsonProperty("certificateArea")
    var certificateArea: Boolean = false

    //	网点类别
    @JsonProperty("serviceSiteType")
    var serviceSiteType: Int = 0

    //	提示间隔天数
    @JsonProperty("promptInterval")
    var daysInterval: Int = 0

    //	未认证网点是否允许正常揽件
    @JsonProperty("notAuthCanInstorage")
    var noAuthCanInstorage: Boolean = false
}
