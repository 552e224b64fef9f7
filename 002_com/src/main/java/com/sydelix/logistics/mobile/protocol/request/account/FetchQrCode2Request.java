/*
 * Carries one machineCode for the fetchQrcode2.do call, and tells the request layer to parse the
 * reply into FetchQrCode2Response.
 */
package com.sydelix.logistics.mobile.protocol.request.account;

import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.BestRequest;
import com.sydelix.logistics.mobile.protocol.response.account.FetchQrCode2Response;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "FetchQrCode2请求消息体", description = "FetchQrCode2请求消息体")
public class FetchQrCode2Request extends BestRequest<FetchQrCode2Response> {

    /**
     * The request layer uses this class as the target type when it turns the reply into an object.
     */
    @Override
    public Class<FetchQrCode2Response> getResponseClass() {
        return FetchQrCode2Response.class;
    }

    @ApiModelProperty(name = "machineCode", value = "盒子编码")
    private String machineCode;

    public String getMachineCode() {
        return machineCode;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    /**
     * No validation runs here, so a request whose machineCode was never set still passes check().
     */
    @Override
    public void check() throws ApiException {

    }

    /**
     * The endpoint name is fixed per class; changing it sends the same body to a different call.
     */
    @Override
    public String getApiMethodName() {
        return "fetchQrcode2.do";
    }

}
