/*
 * Request carrying a single query string supplied at construction.
 */
package com.ixvoro.android.laiqu.model.request;

public class BillHistoryReqModel {

    public BillHistoryReqModel(String queryInfo) {
        this.queryInfo = queryInfo;
    }

    public String queryInfo;
}
