/*
 * Response wrapping one ShippingRequest as the order detail, on top of BestResponse; the field
 * stays null until setShippingRequest is called.
 */
package com.sydelix.logistics.mobile.protocol.response.order;

import com.sydelix.logistics.mobile.protocol.entity.ShippingRequest;
import com.sydelix.logistics.mobile.protocol.response.BestResponse;

/**
 * @Description 获取订单详情信息
 */
public class FindOrderDetailResponse extends BestResponse {

    private ShippingRequest shippingRequest;

    public ShippingRequest getShippingRequest() {
        return shippingRequest;
    }

    public void setShippingRequest(ShippingRequest shippingRequest) {
        this.shippingRequest = shippingRequest;
    }
}
