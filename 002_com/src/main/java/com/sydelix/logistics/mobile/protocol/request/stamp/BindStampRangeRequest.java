/*
 * Sends a single key to bindStampRange.do and reads the reply as BindStampRangeResponse. The key
 * is the only input, so it alone has to identify what gets bound.
 */
package com.sydelix.logistics.mobile.protocol.request.stamp;

import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.BestRequest;
import com.sydelix.logistics.mobile.protocol.response.stamp.BindStampRangeResponse;

public class BindStampRangeRequest extends BestRequest<BindStampRangeResponse> {

    private String key;

    @Override
    public Class<BindStampRangeResponse> getResponseClass() {
        return BindStampRangeResponse.class;
    }

    @Override
    public String getApiMethodName() {
        return "bindStampRange.do";
    }

    /**
     * check passes a null or empty key.
     */
    @Override
    public void check() throws ApiException {

    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
