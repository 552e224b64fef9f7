/*
 * Response for a print call, carrying a count, a QR code URL string, a list of OrderResultInfo
 * entries and a serverPrintRequest string, on top of BestResponse. Every field is a reference type
 * with no initial value, so each one reads null until its setter runs.
 */
package com.sydelix.logistics.mobile.protocol.response.order;

import com.sydelix.logistics.mobile.protocol.entity.OrderResultInfo;
import com.sydelix.logistics.mobile.protocol.response.BestResponse;

import java.util.List;

public class PrintBottomOrderResponse extends BestResponse {
    /**
     * A boxed Long, so an unset count is null rather than 0.
     */
    private Long count;
    private String qrcodeUrl;
    private List<OrderResultInfo> list;

    private String serverPrintRequest;

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public List<OrderResultInfo> getList() {
        return list;
    }

    public void setList(List<OrderResultInfo> list) {
        this.list = list;
    }

    public String getServerPrintRequest() {
        return serverPrintRequest;
    }

    public void setServerPrintRequest(String serverPrintRequest) {
        this.serverPrintRequest = serverPrintRequest;
    }
}
