/*
 * Pairs a box's machineCode with a separate refMachineCode, together with the box name, a QR code
 * URL and an order source, as a serializable bean for API exchange. The two codes are independent
 * fields, and nothing here keeps them consistent or non-null. Accessors store and return values
 * unchanged.
 */
package com.sydelix.logistics.mobile.protocol.entity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * PrinterMapping value object
 */
@ApiModel(value = "打印机映射实体", description = "打印机映射实体")
public class PrinterMapping implements Serializable {

    /**
     * Pinned so that previously serialized mappings stay readable after compatible field changes.
     */
    private static final long serialVersionUID = -2021813363894904121L;
    @ApiModelProperty(name = "id", value = "ID")
    private Long id;

    @ApiModelProperty(name = "machineName", value = "盒子名称")
    private String machineName;

    /**
     * Set independently of machineCode below, so a mapping that has one code and not the other is
     * accepted.
     */
    @ApiModelProperty(name = "refMachineCode", value = "对接码")
    private String refMachineCode;

    @ApiModelProperty(name = "machineCode", value = "盒子编码")
    private String machineCode;

    @ApiModelProperty(name = "qrcodeUrl", value = "二维码URL")
    private String qrcodeUrl;

    /**
     * A free-form String; no set of allowed sources is enforced here.
     */
    @ApiModelProperty(name = "orderSource", value = "来源")
    private String orderSource;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getMachineCode() {
        return machineCode;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public String getRefMachineCode() {
        return refMachineCode;
    }

    public void setRefMachineCode(String refMachineCode) {
        this.refMachineCode = refMachineCode;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

}
