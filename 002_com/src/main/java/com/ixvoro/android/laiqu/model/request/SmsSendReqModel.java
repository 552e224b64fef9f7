/*
 * Combines the waybills to message, the templates to use, an optional sort value and a
 * text-standard check flag.
 */
package com.ixvoro.android.laiqu.model.request;

import java.util.List;

/**
 * 发送短信
 */
public class SmsSendReqModel {

    public List<Waybills> waybills;
    public List<SendSmsTemplate> templates;
    /**
     * A boxed Integer, so sort stays null unless it is set.
     */
    public Integer sort;
    //开启短信文案达标检测
    public boolean uptoStandard;

    public static class SendSmsTemplate {
        public Long smsId;
        public String messageType;
        public String templateType;

        /**
         * Sets the SMS id and both types; the one-argument form below sets only messageType and
         * leaves smsId and templateType null.
         */
        public SendSmsTemplate(Long smsId, String messageType, String templateType) {
            this.smsId = smsId;
            this.messageType = messageType;
            this.templateType = templateType;
        }

        public SendSmsTemplate(String messageType) {
            this.messageType = messageType;
        }
    }

    public static class Waybills {
        public String billCode;

        public String expressCode;

        /**
         * A plain int, so it is zero unless assigned.
         */
        public int needCheckGoodStatus;
    }
}
