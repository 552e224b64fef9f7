/*
 * Reports one rejected waybill together with a rejection reason.
 */
package com.ixvoro.android.laiqu.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class RejectGoodsReqModel {
    /**
     * Jackson writes this field under the key expressCompanyCode, not expressCode.
     */
    @JsonProperty(value = "expressCompanyCode")
    public String expressCode;
    public String billCode;
    public String rejectReason;
}
