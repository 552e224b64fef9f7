/*
 * Field-less request bound to minaCode.do and read back as MinaCodeResponse. With no body fields
 * and an empty check, every instance is the same as every other.
 */
package com.sydelix.logistics.mobile.protocol.request.order;

import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.BestRequest;
import com.sydelix.logistics.mobile.protocol.response.order.MinaCodeResponse;

public class MinaCodeRequest extends BestRequest<MinaCodeResponse> {

    @Override
    public Class<MinaCodeResponse> getResponseClass() {
        return MinaCodeResponse.class;
    }

    @Override
    public String getApiMethodName() {
        return "minaCode.do";
    }

    @Override
    public void check() throws ApiException {

    }

}
