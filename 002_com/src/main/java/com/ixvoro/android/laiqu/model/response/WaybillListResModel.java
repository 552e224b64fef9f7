/*
 * One page of waybill rows. The JSON key records fills total, and the key total fills records.
 */
package com.ixvoro.android.laiqu.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class WaybillListResModel {

    @JsonProperty(value = "records")
    public int total;

    @JsonProperty(value = "total")
    public int records;

    public List<WaybillListItemResModel> rows;
}
