/*
 * Carries an id and a deliveryCode to bindDeliveryCode.do. Its reply, BindDeliveryCodeResponse,
 * returns a delivery code and a ShippingRequest. check validates neither field.
 */
package com.sydelix.logistics.mobile.protocol.request.order;

import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.BestRequest;
import com.sydelix.logistics.mobile.protocol.response.order.BindDeliveryCodeResponse;

public class BindDeliveryCodeRequest extends BestRequest<BindDeliveryCodeResponse> {

    /**
     * This is a boxed Long, so an unset id stays null rather than becoming 0 and pointing at a
     * record with that id.
     */
    private Long id;

    private String deliveryCode;

    @Override
    public Class<BindDeliveryCodeResponse> getResponseClass() {
        return BindDeliveryCodeResponse.class;
    }

    @Override
    public String getApiMethodName() {
        return "bindDeliveryCode.do";
    }

    @Override
    public void check() throws ApiException {

    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeliveryCode() {
        return deliveryCode;
    }

    public void setDeliveryCode(String deliveryCode) {
        this.deliveryCode = deliveryCode;
    }
}
