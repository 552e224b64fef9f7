/*
 * Reply that adds only a serverPrintRequest string to BestResponse; it stays null when the body
 * has no such field.
 */
package com.sydelix.logistics.mobile.protocol.response.order;

import com.sydelix.logistics.mobile.protocol.response.BestResponse;

public class PrintOrderResponse extends BestResponse {

    private String serverPrintRequest;

    public String getServerPrintRequest() {
        return serverPrintRequest;
    }

    public void setServerPrintRequest(String serverPrintRequest) {
        this.serverPrintRequest = serverPrintRequest;
    }
}
