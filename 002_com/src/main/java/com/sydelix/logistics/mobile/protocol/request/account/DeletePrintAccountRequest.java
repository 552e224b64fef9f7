/*
 * Pairs the deletePrintAccount.do endpoint with DeletePrintAccountResponse. carrierCode and
 * userName are its only body fields, and together they select the account.
 */
package com.sydelix.logistics.mobile.protocol.request.account;

import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.BestRequest;
import com.sydelix.logistics.mobile.protocol.response.account.DeletePrintAccountResponse;

/** Removes the e-waybill account of the carrier and user name. */
public class DeletePrintAccountRequest extends BestRequest<DeletePrintAccountResponse> {

    private String carrierCode;

    private String userName;

    public String getCarrierCode() {
        return carrierCode;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public Class<DeletePrintAccountResponse> getResponseClass() {
        return DeletePrintAccountResponse.class;
    }

    @Override
    public String getApiMethodName() {
        // The endpoint name is relative to the module's server, so changing it sends the request
        // to a different path.
        return "deletePrintAccount.do";
    }

    @Override
    public void check() throws ApiException {

    }
}
