package com.ixvoro.android.laiqu.model.request.history;

/**
 type(short): 0-取件 1-入库 2-异常
 page(int): 分页页码
 size(int): 分页条数
 search(String): 电话号码或运单号搜索
 statusCode(int):异常时statuscode传null，取件时statuscode(0-已取件,1-已退回)，入库时statuscode(0-已入库,1-已取消)
 */

public class HistoryBatchRequest{
    public int page;
    public int size;
    public String search;

    /**
     * Boxed so they can be sent as null, which the abnormal type requires for statusCode.
     */
    public Integer type;
    public Integer statusCode;
    public Long searchTime;
}
