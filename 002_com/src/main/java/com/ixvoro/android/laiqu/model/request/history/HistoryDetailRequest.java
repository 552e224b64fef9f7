package com.ixvoro.android.laiqu.model.request.history;

/**
 batchId(String): 历史记录id
 type(short): 0-取件 1-入库 2-异常
 page(int): 分页页码
 size(int): 分页条数
 search(String): 电话号码或运单号搜索
 statusCode(int):异常时statuscode传null，取件时statuscode(0-已取件,1-已退回)，入库时statuscode(0-已入库,1-已取消)
 */

public class HistoryDetailRequest{
    public int page;
    public int size;
    public String search;
    /**
     * Boxed so they can be left null; page and size are primitives and go out as 0 when unset.
     */
    public Integer type;
    public Integer statusCode;
    public Long searchTime;

    /**
     * batchId picks the history record whose paged details are requested.
     */
    public String batchId;
}
