/*
 * Response returning a list of printers and a list of printer mappings, plus a name string and a
 * tag string, on top of BestResponse. The two lists are separate fields: nothing in this class
 * links an entry in one to an entry in the other or keeps them the same length. Each accessor
 * stores or returns the reference exactly as given.
 */
package com.sydelix.logistics.mobile.protocol.response.account;

import com.sydelix.logistics.mobile.protocol.entity.Printer;
import com.sydelix.logistics.mobile.protocol.entity.PrinterMapping;
import com.sydelix.logistics.mobile.protocol.response.BestResponse;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * <p>
 * 获取账号的绑定打印机列表的返回值
 * </p>
 */

@ApiModel(value = "FetchQrCode3响应信息", description = "FetchQrCode3响应信息")
public class FetchQrCode3Response extends BestResponse {
    @ApiModelProperty(name = "printerList", value = "打印机列表")
    private List<Printer> printerList;
    @ApiModelProperty(name = "printerMappingList", value = "打印机列表")
    private List<PrinterMapping> printerMappingList;
    @ApiModelProperty(name = "weixinName", value = "名称")
    private String weixinName;
    @ApiModelProperty(name = "weixinTag", value = "标签")
    private String weixinTag;

    public List<PrinterMapping> getPrinterMappingList() {
        return printerMappingList;
    }

    public void setPrinterMappingList(List<PrinterMapping> printerMappingList) {
        this.printerMappingList = printerMappingList;
    }

    public List<Printer> getPrinterList() {
        return printerList;
    }


    /**
     * Keeps the given list reference itself, so later changes to the caller's list show through
     * getPrinterList.
     */
    public void setPrinterList(List<Printer> printerList) {
        this.printerList = printerList;
    }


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
}
