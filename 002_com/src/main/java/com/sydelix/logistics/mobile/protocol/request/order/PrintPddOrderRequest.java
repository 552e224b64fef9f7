/*
 * Carries a machine code plus three pdd identifiers as a request typed to PrintPddOrderResponse
 * under the API method name "printPddOrder.do". The identifiers are the courier code, the mall id
 * and the first outer order number. Those three fields and their accessors keep underscores in
 * their names rather than camel case.
 */
package com.sydelix.logistics.mobile.protocol.request.order;

import com.sydelix.logistics.mobile.protocol.exception.ApiException;
import com.sydelix.logistics.mobile.protocol.request.BestRequest;
import com.sydelix.logistics.mobile.protocol.response.order.PrintPddOrderResponse;

/**
 * 打印pdd订单请求
 */
public class PrintPddOrderRequest extends BestRequest<PrintPddOrderResponse> {
    /**
     * 盒子编号
     */
    private String machineCode;

    /**
     * pdd快递公司编号
     */
    private String courier_code;

    /**
     * pdd店铺id
     */
    private String outer_mall_id;

    /**
     * 母订单ordersn
     */
    private String first_outer_ordersn;

    public String getMachineCode() {
        return machineCode;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    /**
     * Under JavaBeans naming this getter exposes a property named courier_code, matching the
     * field. Renaming it changes that derived property name, and the same holds for the other
     * underscore accessors.
     */
    public String getCourier_code() {
        return courier_code;
    }

    public void setCourier_code(String courier_code) {
        this.courier_code = courier_code;
    }

    public String getOuter_mall_id() {
        return outer_mall_id;
    }

    public void setOuter_mall_id(String outer_mall_id) {
        this.outer_mall_id = outer_mall_id;
    }

    public String getFirst_outer_ordersn() {
        return first_outer_ordersn;
    }

    public void setFirst_outer_ordersn(String first_outer_ordersn) {
        this.first_outer_ordersn = first_outer_ordersn;
    }

    @Override
    public Class<PrintPddOrderResponse> getResponseClass() {
        return PrintPddOrderResponse.class;
    }

    @Override
    public String getApiMethodName() {
        return "printPddOrder.do";
    }

    /**
     * Performs no validation, so any of the four identifiers may still be null when the request is
     * used.
     */
    @Override
    public void check() throws ApiException {

    }

}
