/*
 * Response model for a popup of savings figures: a list of per-site entries plus counts and
 * amounts, all numbers kept as strings exactly as received.
 */
package com.ixvoro.android.laiqu.model.response

import com.fasterxml.jackson.annotation.JsonProperty

class AppointmentSavePopupResModel {

    /**
     * Starts as a one-element list holding a blank TopList, so code that reads it before binding
     * never sees an empty list.
     */
    @field:JsonProperty("topLists")
    val topLists: List<TopList> = listOf(TopList()) //省份详单

    @field:JsonProperty("showDialogArea")
    var showDialogArea: Boolean = false //显示高级区域

    @field:JsonProperty("returnCount")
    var returnCount: String= "" //寄件节省

    @field:JsonProperty("returnFee")
    var returnFee: String= "" //寄件价格

    @field:JsonProperty("smsSendCount")
    var smsSendCount: String= "" //今日发送短信

    /**
     * The JSON key smsSendCountFee fills saveMax; keep the key if the property is renamed.
     */
    @field:JsonProperty("smsSendCountFee")
    var saveMax: String = ""  //今日期望最大省钱数

    @field:JsonProperty("returnCountAll")
    var returnCountAll: String = ""  //累计到寄件-省份

    @field:JsonProperty("returnMoneyAll")
    var returnMoneyAll: String = ""  //累计到寄件-价格

    class TopList{

        @field:JsonProperty("province")
        var province: String = ""  //省份

        /**
         * The JSON key maskSiteName binds to siteName.
         */
        @field:JsonProperty("maskSiteName")
        var siteName: String = ""  //网点名称

        @field:JsonProperty("returnFee")
        var returnFee: String = ""  //累计寄件费用-节省
    }
}
