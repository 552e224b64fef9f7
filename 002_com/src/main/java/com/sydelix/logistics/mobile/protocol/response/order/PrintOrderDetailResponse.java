/*
 * Reply holding OrderResultInfo entries and a serverPrintRequest string, read by Gson through
 * ModuleClient.execute. The list stays null rather than empty when the body has no such field.
 */
package com.sydelix.logistics.mobile.protocol.response.order;

import com.sydelix.logistics.mobile.protocol.entity.OrderResultInfo;
import com.sydelix.logistics.mobile.protocol.response.BestResponse;
import java.util.List;

public class PrintOrderDetailResponse extends BestResponse {

    private List<OrderResultInfo> list;

    private String serverPrintRequest;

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
