/*
 * Carries no fields, so the body has nothing to select an account with. Only the endpoint
 * fetchPayCode.do and the response class FetchPayCodeResponse set it apart from other requests.
 * check has nothing to validate and always passes.
 */
package com.sydelix.logistics.mobile.protocol.request.account;

import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.BestRequest;
import com.sydelix.logistics.mobile.protocol.response.account.FetchPayCodeResponse;

/** The payment code of the logged-in account's company (FetchPayCodeResponse.paymentCode). */
public class FetchPayCodeRequest extends BestRequest<FetchPayCodeResponse> {

    @Override
    public Class<FetchPayCodeResponse> getResponseClass() {
        return FetchPayCodeResponse.class;
    }

    @Override
    public String getApiMethodName() {
        return "fetchPayCode.do";
    }

    @Override
    public void check() throws ApiException {

    }
}
