/*
 * Request naming one bill by bill code and express code.
 */
package com.ixvoro.android.laiqu.model.request;

/**
 * 通信记录详情请求model
 */
public class CommunHistoryDetailReqModel {
    public String billCode;
    public String expressCode;
}
