/*
 * Reply carrying refMinaCode, the value ModuleClient.getMinaCodeQrCodeUrl puts into its picture
 * address; everything else it inherits from BestResponse.
 */
package com.sydelix.logistics.mobile.protocol.response.order;

import com.sydelix.logistics.mobile.protocol.response.BestResponse;

public class MinaCodeResponse extends BestResponse {

    private String refMinaCode;

    public String getRefMinaCode() {
        return refMinaCode;
    }

    public void setRefMinaCode(String refMinaCode) {
        this.refMinaCode = refMinaCode;
    }
}
