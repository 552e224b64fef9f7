/*
 * Splits a resend request's parcels into two groups. goodsList holds parcels that passed the
 * filter, each extending WaybillListItemResModel with per-message details. failInfoList holds
 * error code and text pairs for parcels that did not pass. Each detail also carries a local
 * isSelect flag, which JSON skips and the UI fills.
 */
package com.ixvoro.android.laiqu.model.response;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnore;

//List<GoodList> goodsList：返回已筛选的包含全部快件所有信息
//List<FailInfoList> failInfoList：未筛选的快件，提示错误信息
public class ResendFilterNewResModel {
    /**
     * Elements reuse every field of WaybillListItemResModel and add the details list.
     */
    public List<GoodList> goodsList;
    public List<FailInfoList> failInfoList;

    /**
     * Holds one filter failure as an error code and message string.
     */
    public static class FailInfoList {
        public String errorCode;
        public String errorInfo;

        //只有情况无筛选的时候用
        public FailInfoList() {
        }

        /**
         * Lets code create a failure entry directly with both values.
         */
        public FailInfoList(String errorCode, String errorInfo) {
            this.errorCode = errorCode;
            this.errorInfo = errorInfo;
        }
    }

    /**
     * Inherits the waybill fields and adds per-message detail rows.
     */
    public static class GoodList extends WaybillListItemResModel {
        public List<detail> details;

        /**
         * Holds one message record: record id, optional template id, failure text, message type
         * and the template's name, content and type.
         */
        public static class detail {
            public long recordId;
            /**
             * A boxed Long, so a missing template id stays null.
             */
            public Long templateId;
            public String failInfo;
            public String messageType;
            public String templateName;//模版名字
            public String templateContent;
            public String templateType;

            /**
             * 本地变量，用于记录是否被选中
             */
            @JsonIgnore
            public boolean isSelect;

        }
    }

}
