/*
 * Paged waybill list query filtered by express companies, storage and pickup times, shelf status,
 * call status and reminder method.
 */
package com.ixvoro.android.laiqu.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class WaybillListReqModel {
    /// 第几页
    public int page;
    /// 每页数量
    @JsonProperty(value = "rows")
    public int size;
    ///快递公司编码
    public List<String> expressCodes;
    ///筛选某个时间的入库
    public FilterTimeReqModel instorageTime;
    ///筛选某个时间的取件
    public FilterTimeReqModel pickupTime;
    ///下架状态
    public String statusCode;
    public List<Integer> beforeCallStatus;
    ///提醒方式
    public String remindWay;
}
