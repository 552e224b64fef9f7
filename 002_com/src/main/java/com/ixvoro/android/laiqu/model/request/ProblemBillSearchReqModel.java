/*
 * Pages through results for a query string; page and size are plain ints that default to zero.
 */
package com.ixvoro.android.laiqu.model.request;

public class ProblemBillSearchReqModel {

    public String queryInfo;
    public int page;
    public int size;

}
