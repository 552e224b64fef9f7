/*
 * Request naming one bill; its express code is written to JSON as expressCompanyCode.
 */
package com.ixvoro.android.laiqu.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BillReceiverReqModel {
    public String billCode;
    @JsonProperty(value = "expressCompanyCode")
    public String expressCode;
}
