/*
 * Inbound request combining a list of waybills, a nullable sendSms switch and message templates,
 * each template identified by types and an sms id.
 */
package com.ixvoro.android.laiqu.model.request;

import java.util.List;

public class InBoundReqModel {
    public List<StoreGoodsReqModel> waybills;
    public Integer sendSms;
    // 模板
    public List<StoreGoodsTemplate> templates;

    public static class StoreGoodsTemplate {
        public String messageType;
        public String templateType;
        public Long smsId;
    }
}
