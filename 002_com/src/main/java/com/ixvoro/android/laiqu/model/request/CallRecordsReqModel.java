/*
 * Request whose only constructor takes the bill code, so no instance can be built without one.
 */
package com.ixvoro.android.laiqu.model.request;

/**
 * 通话记录请求model
 */
public class CallRecordsReqModel {

    /**
     * 运单号
     */
    public String billCode;

    public CallRecordsReqModel(String billCode){
        this.billCode = billCode;
    }
}
