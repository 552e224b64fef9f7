/*
 * Carries the outcome of submitting one order as a serializable bean. It holds the order and
 * delivery identifiers, a success flag with an error code and description, and the shipping
 * output: provider code, mail number, QR code URL and a shipping-order string. Each getter returns
 * its field and each setter stores its argument unchanged, so nothing is checked or derived here.
 * The Swagger annotations only describe the properties in generated API documentation, and
 * properties with an empty annotation value appear there without a description.
 */
package com.sydelix.logistics.mobile.protocol.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * OrderResult value object
 */
@ApiModel(value = "订单结果信息", description = "订单结果信息")
public class OrderResultInfo implements Serializable {

    /**
     * Pinned so that instances serialized earlier still deserialize; changing it makes the runtime
     * reject them with InvalidClassException.
     */
    private static final long serialVersionUID = 9119478169762380134L;
    @ApiModelProperty(name = "id", value = "")
    private Long id;

    @ApiModelProperty(name = "deliveryCode", value = "百世快单编码")
    private String deliveryCode;

    @ApiModelProperty(name = "orderId", value = "订单ID")
    private String orderId;

    /**
     * A primitive boolean defaults to false, so a result whose setter was never called reads as a
     * failure; the is-prefixed getter still exposes it as bean property success.
     */
    @ApiModelProperty(name = "success", value = "结果")
    private boolean success;

    @ApiModelProperty(name = "errorCode", value = "错误码")
    private String errorCode;

    @ApiModelProperty(name = "errorDesc", value = "错误描述")
    private String errorDesc;

    @ApiModelProperty(name = "logisticsProviderCode", value = "物流提供商编码")
    private String logisticsProviderCode;

    @ApiModelProperty(name = "logisticsMailNo", value = "面单号")
    private String logisticsMailNo;

    @ApiModelProperty(name = "qrcodeUrl", value = "二维码URL")
    private String qrcodeUrl;

    /**
     * The get/set prefixes are followed by a lowercase e, so java.beans introspection names the
     * property eShippingOrderString, matching the field; capitalizing the E in the accessors would
     * change that property name.
     */
    @ApiModelProperty(name = "eShippingOrderString", value = "")
    private String eShippingOrderString;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeliveryCode() {
        return deliveryCode;
    }

    public void setDeliveryCode(String deliveryCode) {
        this.deliveryCode = deliveryCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public String getLogisticsProviderCode() {
        return logisticsProviderCode;
    }

    public void setLogisticsProviderCode(String logisticsProviderCode) {
        this.logisticsProviderCode = logisticsProviderCode;
    }

    public String getLogisticsMailNo() {
        return logisticsMailNo;
    }

    public void setLogisticsMailNo(String logisticsMailNo) {
        this.logisticsMailNo = logisticsMailNo;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public String geteShippingOrderString() {
        return eShippingOrderString;
    }

    public void seteShippingOrderString(String eShippingOrderString) {
        this.eShippingOrderString = eShippingOrderString;
    }

}
