/*
 * Names an express code to remove and pairs it with a long update time; both are set by the
 * constructor.
 */
package com.ixvoro.android.laiqu.model.request;

/**
 * 移除合作快递公司请求
 */
public class RemoveCooExpReqModel {

    public String expressCode;
    public long updateTime;

    public RemoveCooExpReqModel(String expressCode, long updateTime) {
        this.expressCode = expressCode;
        this.updateTime = updateTime;
    }
}
