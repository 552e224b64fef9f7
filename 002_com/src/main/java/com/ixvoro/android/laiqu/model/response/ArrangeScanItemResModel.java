/*
 * Response item for one scanned bill with express company, receiver, virtual-number status and a
 * customer marker.
 */
package com.ixvoro.android.laiqu.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ArrangeScanItemResModel {
    public String billCode;
    public String expressCode;
    public String expressName;
    public String receiverName;
    public String receiverPhone;
    /**
     * hasFullPhone is read from the JSON key fieldB.
     */
    @JsonProperty(value = "fieldB")
    public boolean hasFullPhone;
    //虚拟号
    public int virtualBill; //0无号码 1无绑定 2已绑定
    public String virtualNumber;

    /**
     * customerId is read from the JSON key c1.
     */
    @JsonProperty(value = "c1")
    public String customerId; //这个一般用来记录开单网点名称，我们这边使用统一的 会员制的 标识
}
