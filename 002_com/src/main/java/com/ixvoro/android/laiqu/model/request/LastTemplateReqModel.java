/*
 * Pairs a bill code with an express code, and both are set only through the single constructor,
 * bill code first.
 */
package com.ixvoro.android.laiqu.model.request;

/**
 * 上一单短信模板请求类
 */
public class LastTemplateReqModel {

    public String billCode;

    public String expressCode;

    public LastTemplateReqModel(String billCode, String expressCode) {
        this.billCode = billCode;
        this.expressCode = expressCode;
    }
}
