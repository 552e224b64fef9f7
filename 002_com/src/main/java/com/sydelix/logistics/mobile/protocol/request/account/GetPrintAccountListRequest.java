/*
 * Field-less request to getPrintAccountList.do. Its reply, GetPrintAccountListResponse, holds the
 * accounts as a List of PrintAccount. Nothing in the body narrows that list, and check always
 * passes.
 */
package com.sydelix.logistics.mobile.protocol.request.account;

import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.BestRequest;
import com.sydelix.logistics.mobile.protocol.response.account.GetPrintAccountListResponse;

/** The e-waybill (print) accounts of the logged-in account. */
public class GetPrintAccountListRequest extends BestRequest<GetPrintAccountListResponse> {

    @Override
    public Class<GetPrintAccountListResponse> getResponseClass() {
        return GetPrintAccountListResponse.class;
    }

    @Override
    public String getApiMethodName() {
        return "getPrintAccountList.do";
    }

    @Override
    public void check() throws ApiException {

    }
}
