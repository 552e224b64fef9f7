package com.ixvoro.android.laiqu.model.request;

import java.util.List;

/**
 * 《通信》短信发送失败筛选地址model
 */
public class FilterFailSmsReqModel {
    public List<String> expressCodes;
    /**
     * filterBySendTime stays 0, meaning no send-time filter, unless it is set to 1.
     */
    public FilterTimeReqModel instorageTime;
    /**
     * 通信类型:
     * 0.短信
     * 1.语音
     * 2.智能短信
     */
    public String messageType;
    /**
     * 失败原因
     */
    public List<String> failInfo;
    /**
     * 此通讯是否使用前电:
     * [0 0代表未开通前电 1代表开通前电]
     */
    public List<Integer> beforeCallStatus;
    /**
     * 是否根据发送时间过滤:
     * 0代表发送时间未筛选 1代表进行发送时间筛选
     */
    public int filterBySendTime;
}
