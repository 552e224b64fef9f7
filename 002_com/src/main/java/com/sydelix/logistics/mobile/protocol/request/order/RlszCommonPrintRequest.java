/*
 * Groups a machine code, one RlszPrintOrderDetail and an optional list of RlszPddPrintRequestVO
 * into a request typed to RlszCommonPrintResponse under the API method name "rlszCommonPrint.do".
 * The generic argument and the return type of getResponseClass both name that response class, so
 * the compiler keeps them in step.
 */
package com.sydelix.logistics.mobile.protocol.request.order;

import com.sydelix.logistics.mobile.protocol.entity.RlszPddPrintRequestVO;
import com.sydelix.logistics.mobile.protocol.entity.RlszPrintOrderDetail;
import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.BestRequest;
import com.sydelix.logistics.mobile.protocol.response.order.RlszCommonPrintResponse;

import java.util.List;

/**
 * 通用打印
 */
public class RlszCommonPrintRequest extends BestRequest<RlszCommonPrintResponse>{
    /** 盒子码 */
    private String machineCode;
    /** 订单打印信息  */
    private RlszPrintOrderDetail orderDetail;
    /** 电子面单 可为空 */
    private List<RlszPddPrintRequestVO> pddOrders;
    @Override
    public Class<RlszCommonPrintResponse> getResponseClass() {
        return RlszCommonPrintResponse.class;
    }

    @Override
    public String getApiMethodName() {
        return "rlszCommonPrint.do";
    }

    /**
     * The check is empty, so orderDetail, machineCode and the optional pddOrders are all accepted
     * even when null.
     */
    @Override
    public void check() throws ApiException {
    }


    public String getMachineCode() {
        return machineCode;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public RlszPrintOrderDetail getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(RlszPrintOrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    /**
     * Returns the stored list itself, or null if none was set.
     */
    public List<RlszPddPrintRequestVO> getPddOrders() {
        return pddOrders;
    }

    public void setPddOrders(List<RlszPddPrintRequestVO> pddOrders) {
        this.pddOrders = pddOrders;
    }
}
