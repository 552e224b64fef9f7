/*
 * Sets a rule from a minimum and a maximum in-storage day, plus the templates to use.
 */
package com.ixvoro.android.laiqu.model.request;

import java.util.List;

/**
 * 设置重要客户规则
 */
public class SetRemindRuleReqModel {
    public int minInstorageDay;

    public int maxInstorageDay;

    /**
     * Each template carries a message type, a template type and a Long SMS id that may be null.
     */
    public List<SendSmsTemplate> templates;

    public static class SendSmsTemplate {
        public String messageType;

        public String templateType;

        public Long smsId;
    }
}
