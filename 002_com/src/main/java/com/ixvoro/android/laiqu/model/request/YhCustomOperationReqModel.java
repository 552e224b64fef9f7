/*
 * Request pairing an operation string with one message template that holds a name, a
 * default-or-custom status, message text, a send delay in hours and a template id.
 */
package com.ixvoro.android.laiqu.model.request;

public class YhCustomOperationReqModel {
    public String operation;
    public templateContent template ;


    /**
     * This nested type's lowercase name is the declared type of the template field above, so
     * renaming it means changing that field as well.
     */
    public static class templateContent{
        /**
         * 模板名称：如入仓通知模板，取件通知模板
         */
        public String templateName;
        /**
         * 模板状态：1:默认规则 0:自定义规则
         */
        public int status;
        /**
         * 模板消息
         */
        public String message;
        /**
         * 多久发送通知时间 单位:小时
         */
        public int duration;
        /**
         * 模板id
         */
        public long templateId ;
    }
}
