/*
 * Request naming one waybill by express company and bill number, both required; the no-arg
 * constructor leaves both null for later assignment.
 */
package com.ixvoro.android.laiqu.model.request;

public class WaybillDetailReqModel {
    /// 快递公司 必填
    public String expressCode;
    /// 单号 必填
    public String billCode;


    public WaybillDetailReqModel() {}
    public WaybillDetailReqModel(String expressCode, String billCode) {
        this.expressCode = expressCode;
        this.billCode = billCode;
    }
}
