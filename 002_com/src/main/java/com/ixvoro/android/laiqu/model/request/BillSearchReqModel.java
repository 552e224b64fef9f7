/*
 * Paged search request; the page size field is written to JSON as rows.
 */
package com.ixvoro.android.laiqu.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BillSearchReqModel {
    public int page;
    public String queryInfo;
    public String queryType;
    @JsonProperty(value = "rows")
    public int size;
}
