/*
 * A deprecated type holding an express code and a bill code.
 */
package com.ixvoro.android.laiqu.model.request;

/**
 * 重新推送菜鸟短信功能请求说明
 */
@Deprecated
public class SendSmsReqModel {

    public String expressCode;
    public String billCode;
}
