/*
 * Reply of bindDeliveryCode.do, which adds a deliveryCode string and a ShippingRequest to the
 * envelope. Both stay null unless they are set, so callers check success before reading them.
 */
package com.sydelix.logistics.mobile.protocol.response.order;

import com.sydelix.logistics.mobile.protocol.entity.ShippingRequest;
import com.sydelix.logistics.mobile.protocol.response.BestResponse;

public class BindDeliveryCodeResponse extends BestResponse {

    private String deliveryCode;

    private ShippingRequest shippingRequest;

    public String getDeliveryCode() {
        return deliveryCode;
    }

    public void setDeliveryCode(String deliveryCode) {
        this.deliveryCode = deliveryCode;
    }

    public ShippingRequest getShippingRequest() {
        return shippingRequest;
    }

    public void setShippingRequest(ShippingRequest shippingRequest) {
        this.shippingRequest = shippingRequest;
    }
}
