/*
 * Request to logoutLaiQu.do that carries a LaiQu user id and token. Its reply,
 * LogoutLaiQuResponse, adds no fields to the BestResponse envelope, so success and the error
 * fields are all the caller gets back.
 */
package com.sydelix.logistics.mobile.protocol.request.account;

import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.BestRequest;
import com.sydelix.logistics.mobile.protocol.response.account.LogoutLaiQuResponse;

public class LogoutLaiQuRequest extends BestRequest<LogoutLaiQuResponse> {

    private String laiQuUserId;

    private String laiQuToken;

    @Override
    public Class<LogoutLaiQuResponse> getResponseClass() {
        return LogoutLaiQuResponse.class;
    }

    @Override
    public String getApiMethodName() {
        return "logoutLaiQu.do";
    }

    /**
     * No check is done here, so a request with a null id or token passes unchanged.
     */
    @Override
    public void check() throws ApiException {

    }

    public String getLaiQuUserId() {
        return laiQuUserId;
    }

    public void setLaiQuUserId(String laiQuUserId) {
        this.laiQuUserId = laiQuUserId;
    }

    public String getLaiQuToken() {
        return laiQuToken;
    }

    public void setLaiQuToken(String laiQuToken) {
        this.laiQuToken = laiQuToken;
    }
}
