/*
 * Holds a parcel that did not pass a resend filter, made of the inherited waybill fields plus
 * per-message detail rows.
 */
package com.ixvoro.android.laiqu.model.response;

import java.util.List;

//未筛选的快件 /n/t 提示是结果
public class ResendFilterResModel extends WaybillListItemResModel {
    public List<detail> details;

    /**
     * Same fields as the detail class in ResendFilterNewResModel, but without the local selection
     * flag.
     */
    public static class detail {
        public long recordId;
        /**
         * A boxed Long, so a missing template id stays null rather than 0.
         */
        public Long templateId;
        public String failInfo;
        public String messageType;
        public String templateName;//模版名字
        public String templateContent;
        public String templateType;
    }
}
