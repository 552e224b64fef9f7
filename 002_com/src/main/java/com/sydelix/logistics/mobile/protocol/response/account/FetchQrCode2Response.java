/*
 * Response holding one printer mapping together with a name string and a tag string, built on
 * BestResponse. Each field is a plain property that is written and read through its own getter and
 * setter, with no validation and no derived values. The swagger annotations describe the fields
 * for generated API docs.
 */
package com.sydelix.logistics.mobile.protocol.response.account;

import com.sydelix.logistics.mobile.protocol.entity.PrinterMapping;
import com.sydelix.logistics.mobile.protocol.response.BestResponse;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "FetchQrCode2响应信息", description = "FetchQrCode2响应信息")
public class FetchQrCode2Response extends BestResponse {
    @ApiModelProperty(name = "printerMapping", value = "打印机映射对象")
    private PrinterMapping printerMapping;
    @ApiModelProperty(name = "weixinName", value = "姓名")
    private String weixinName;
    @ApiModelProperty(name = "weixinTag", value = "标签")
    private String weixinTag;

    public String getWeixinTag() {
        return weixinTag;
    }

    public void setWeixinTag(String weixinTag) {
        this.weixinTag = weixinTag;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }

    public PrinterMapping getPrinterMapping() {
        return printerMapping;
    }

    public void setPrinterMapping(PrinterMapping printerMapping) {
        this.printerMapping = printerMapping;
    }
}
