/*
 * Wraps a single PrintAccount as the whole body of savePrintAccount.do, and the reply is read as
 * SavePrintAccountResponse. The class adds no key of its own, so matching an existing record
 * depends only on fields inside PrintAccount.
 */
package com.sydelix.logistics.mobile.protocol.request.account;

import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.BestRequest;
import com.sydelix.logistics.mobile.protocol.response.account.SavePrintAccountResponse;
import com.sydelix.logistics.mobile.protocol.entity.PrintAccount;

/** Adds an e-waybill account, or changes the one of the same carrier and user name. */
public class SavePrintAccountRequest extends BestRequest<SavePrintAccountResponse> {

    /**
     * The account is held by reference, so changes made to it after setAccount are seen by this
     * request.
     */
    private PrintAccount account;

    public PrintAccount getAccount() {
        return account;
    }

    public void setAccount(PrintAccount account) {
        this.account = account;
    }

    @Override
    public Class<SavePrintAccountResponse> getResponseClass() {
        return SavePrintAccountResponse.class;
    }

    @Override
    public String getApiMethodName() {
        return "savePrintAccount.do";
    }

    /**
     * check does not test account for null.
     */
    @Override
    public void check() throws ApiException {

    }
}
