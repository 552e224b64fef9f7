/*
 * Response that carries one payment code string on top of the BestResponse base, with a swagger
 * description for generated API docs.
 */
package com.sydelix.logistics.mobile.protocol.response.account;

import com.sydelix.logistics.mobile.protocol.response.BestResponse;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "获取支付码响应信息", description = "获取支付码响应信息")
public class FetchPayCodeResponse extends BestResponse {
    @ApiModelProperty(name = "paymentCode", value = "支付码")
    private String paymentCode;

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }
}
