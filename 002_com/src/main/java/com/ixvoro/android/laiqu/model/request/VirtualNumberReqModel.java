/*
 * Request carrying a mobile phone and a waybill number, passed to the constructor in that order.
 */
package com.ixvoro.android.laiqu.model.request;

public class VirtualNumberReqModel {
    public String mobilePhone;
    /**
     * 单号
     */
    public String billCode;

    public VirtualNumberReqModel(String mobilePhone,String billCode){
        this.mobilePhone = mobilePhone;
        this.billCode = billCode;
    }
}
