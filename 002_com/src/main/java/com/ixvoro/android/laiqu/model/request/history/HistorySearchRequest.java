package com.ixvoro.android.laiqu.model.request.history;

/**
 page(int): 分页页码
 size(int): 分页条数
 search(String): 电话号码或运单号搜索
 */

public class HistorySearchRequest{
    /**
     * Primitives, so an unset page or size is sent as 0 rather than null.
     */
    public int page;
    public int size;
    public String search;
}
