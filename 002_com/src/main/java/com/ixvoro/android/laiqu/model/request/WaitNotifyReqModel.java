/*
 * Paged query for waybills waiting for notification, filtered by express companies, storage time
 * and a status code.
 */
package com.ixvoro.android.laiqu.model.request;

import java.util.List;

public class WaitNotifyReqModel {
    /// 第几页
    public int page;
    /// 每页数量
    public int size;
    ///快递公司编码
    public List<String> expressCodes;
    ///筛选某个时间的入库
    public FilterTimeReqModel instorageTime;
    ///-1.待通知 -2 已通知未取件
    public String statusCode;
}
