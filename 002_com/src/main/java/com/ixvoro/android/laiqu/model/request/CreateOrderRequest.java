/*
 * Order request whose first three fields are renamed in JSON to capitalized keys, with VersionFlag
 * defaulting to 1; the last three fields keep their capitalized names as they are.
 */
package com.ixvoro.android.laiqu.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CreateOrderRequest {

    /**
     * 业务类型（1：寄件、2：取消订单）
     */
    @JsonProperty(value = "DealType")
    public String type;
    @JsonProperty(value = "PackageId")
    public String packageId;
    @JsonProperty(value = "VersionFlag") public int versionFlag = 1;
    public String ServiceProvideCode;
    public String ServiceSiteCode;
    public String Remark;
}
