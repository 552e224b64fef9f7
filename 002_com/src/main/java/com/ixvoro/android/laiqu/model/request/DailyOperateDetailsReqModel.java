/*
 * Paged request for one day string; the page size is written to JSON as rows.
 */
package com.ixvoro.android.laiqu.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DailyOperateDetailsReqModel {
    public String dayStr;
    public int page;
    @JsonProperty(value = "rows")
    public int size;
}
