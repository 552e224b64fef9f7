/*
 * Paged query with result, type and text filters, plus a send-time window held in
 * FilterTimeReqModel.
 */
package com.ixvoro.android.laiqu.model.request;

/**
 * 通信记录请求model
 */
public class CommunHistoryReqModel {
    public int page;
    public int size;

    public int messageResult;
    public String messageType;
    public String queryInfo;
    public FilterTimeReqModel sendTime;
}
