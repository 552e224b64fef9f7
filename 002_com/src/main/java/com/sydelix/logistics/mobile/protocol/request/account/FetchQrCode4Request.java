/*
 * Field-less request to fetchQrcode4.do. Its reply, FetchQrCode4Response, carries contact and
 * address details together with a QR code URL and an app path.
 */
package com.sydelix.logistics.mobile.protocol.request.account;

import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.BestRequest;
import com.sydelix.logistics.mobile.protocol.response.account.FetchQrCode4Response;

public class FetchQrCode4Request extends BestRequest<FetchQrCode4Response> {

    @Override
    public Class<FetchQrCode4Response> getResponseClass() {
        return FetchQrCode4Response.class;
    }

    @Override
    public String getApiMethodName() {
        // The path is spelled with a lowercase c, unlike the class name.
        return "fetchQrcode4.do";
    }

    @Override
    public void check() throws ApiException {

    }

}
