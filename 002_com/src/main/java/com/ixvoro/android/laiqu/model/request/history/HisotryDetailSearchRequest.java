package com.ixvoro.android.laiqu.model.request.history;

/**
 * Carries only the search value; paging and type filters are not part of this request.
 */
public class HisotryDetailSearchRequest{
    /**
     search	String	N	快递公司编码, 电话号码后%%模糊搜索, 运单号后%%模糊搜索
     */
    public String search;

}
