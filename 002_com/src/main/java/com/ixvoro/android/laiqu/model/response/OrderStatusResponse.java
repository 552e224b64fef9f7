package com.ixvoro.android.laiqu.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 订单充值状态
 */
public class OrderStatusResponse {
    //0：未充值成功
    //1：已充值成功
    @JsonProperty(value = "rechargeStatus")
    public int status;
}
