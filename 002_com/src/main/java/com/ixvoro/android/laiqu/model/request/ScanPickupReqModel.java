package com.ixvoro.android.laiqu.model.request;

/**
 * 扫描提件
 */
public class ScanPickupReqModel {
    //运单号
    public String billCode;
    //状态码
    public String statusCode;


}
