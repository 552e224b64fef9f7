/*
 * Query filtering by lists of usage types and message types within a time window.
 */
package com.ixvoro.android.laiqu.model.request;

import java.util.List;

/**
 * 消耗明细请求model
 */
public class ConsumeDetailReqModel {
    /**
     * 使用方式
     */
    public List<Integer> usingType;

    /**
     * 通信类型:
     * "0":"短信","1":"语音""2":"智能短信"
     */
    public List<String> messageType;
    /**
     * Time window as a FilterTimeReqModel, left null until it is assigned.
     */
    public FilterTimeReqModel filterTime;
}
