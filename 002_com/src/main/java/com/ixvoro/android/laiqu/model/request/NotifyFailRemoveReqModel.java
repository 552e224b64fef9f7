/*
 * Identifies one waybill by its express code and bill code; the empty constructor leaves both
 * null.
 */
package com.ixvoro.android.laiqu.model.request;

/**
 * 失败移除
 */
public class NotifyFailRemoveReqModel {
    public String expressCode;
    public String billCode;

    public NotifyFailRemoveReqModel() {
    }

    /**
     * Takes the express code before the bill code, the reverse of LastTemplateReqModel's
     * constructor, so check the argument order at call sites.
     */
    public NotifyFailRemoveReqModel(String expressCode, String billCode) {
        this.expressCode = expressCode;
        this.billCode = billCode;
    }
}
