package com.ixvoro.android.laiqu.model.response

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * 省钱汇总接口
 */
class AppointmentSaveResModel {
    /**
     * 优惠前价格保存
     */
    @field:JsonProperty("totalSaveFee")
    var totalSaveFee: String = ""

    /**
     * 昨日发送短信数
     */
    @field:JsonProperty("yesterdaySaveCount")
    var yesterdaySaveCount: Int = 0

    /**
     * 昨日优惠金额
     */
    @field:JsonProperty("yesterdaySaveFee")
    var yesterdaySaveFee: String = ""

    /**
     * 筛选详情
     */
    @field:JsonProperty("saveDetails")
    var saveDetails: List<SaveDetail>? = null

    /**
     * 筛选详情数据
     */
    class SaveDetail {
        /**
         * 日期
         */
        @field:JsonProperty("saveDate")
        var saveDate: Long = 0

        /**
         * 优惠类型
         */
        @field:JsonProperty("saveType")
        var saveType: String = ""

        /**
         * 优惠单量
         */
        @field:JsonProperty("saveCount")
        var saveCount: Int = 1

        /**
         * 优惠金额
         */
        @field:JsonProperty("saveFee")
        var saveFee: String = ""
    }
}
