/*
 * Holds the result of storing one parcel: code, description, bill and express code.
 */
package com.ixvoro.android.laiqu.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 入库结果返回码
 * <p/>
 * {"resultCode":"1",
 * "billCode":"3894300",
 * "expressCompanyCode":"YTO",
 * "resultDesc":"AB仓快件尚未申请退货，请与货运部联系！"}
 */
public class StoreGoodsResModel {
    public int resultCode;
    public String resultDesc;
    public String billCode;
    /**
     * Filled from the JSON key expressCompanyCode.
     */
    @JsonProperty(value = "expressCompanyCode")
    public String expressCode;
}
