/*
 * Sends free text in fullAddress to parseAddress.do. Its reply, ParseAddressResponse, carries an
 * Address, a remark and a uuid.
 */
package com.sydelix.logistics.mobile.protocol.request.address;

import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.BestRequest;
import com.sydelix.logistics.mobile.protocol.response.address.ParseAddressResponse;

public class ParseAddressRequest extends BestRequest<ParseAddressResponse> {

    private String fullAddress;

    /**
     * This is a primitive boolean, so it stays false unless setHasInfo(true) is called. Its getter
     * is isHasInfo.
     */
    private boolean hasInfo;

    @Override
    public Class<ParseAddressResponse> getResponseClass() {
        return ParseAddressResponse.class;
    }

    @Override
    public String getApiMethodName() {
        return "parseAddress.do";
    }

    /**
     * check passes a null or empty fullAddress.
     */
    @Override
    public void check() throws ApiException {

    }

    public String getFullAddress() {
        return fullAddress;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public boolean isHasInfo() {
        return hasInfo;
    }

    public void setHasInfo(boolean hasInfo) {
        this.hasInfo = hasInfo;
    }
}
