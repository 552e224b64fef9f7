/*
 * Holds the result of sending one message: its type, a numeric result code and a content string.
 */
package com.ixvoro.android.laiqu.model.response;

/**
 * 消息结果
 */
public class MsgStatusModel {
    //类型
    public String type;

    //结果代码 【0发送成功，-1发送失败】
    public int result;

    //发送内容【成功时返回备案内容，失败时返回失败描述】
    public String content;

    /**
     * The no-argument constructor lets a JSON mapper build an instance before setting the fields.
     */
    public MsgStatusModel() {
    }

    /**
     * Sets all three fields at once when the result is built in code rather than parsed.
     */
    public MsgStatusModel(String type, int result, String content) {
        this.type = type;
        this.result = result;
        this.content = content;
    }
}
