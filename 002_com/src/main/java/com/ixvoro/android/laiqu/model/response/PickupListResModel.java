/*
 * Holds one parcel in a pickup list. Three fields are renamed from the server's JSON keys, and a
 * local selection flag starts as false.
 */
package com.ixvoro.android.laiqu.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PickupListResModel {
    public String receiverName;
    /**
     * Filled from the JSON key expressCompanyName.
     */
    @JsonProperty(value = "expressCompanyName")
    public String expressName;
    @JsonProperty(value = "expressCompanyCode")
    public String expressCode;
    public String billCode;
    /**
     * Filled from the JSON key goodsStatusCode.
     */
    @JsonProperty(value = "goodsStatusCode")
    public String statusCode;
    public String statusName;
    public String shelfNum;/*货架号*/
    public String shelfName;/*货架名称*/
    public String receiverPhone;/*收件人电话*/
    public String goodsNumber;/*货号*/
    public String expressLogo;
    /**
     * A boxed Boolean, so it can be null if set explicitly, though it starts as false.
     */
    public Boolean isSelect = false;
}
