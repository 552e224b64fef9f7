/*
 * Holds the operation log of one waybill, keyed by courier and bill code. Each record gives
 * content, operation, time and the user who did it.
 */
package com.ixvoro.android.laiqu.model.response;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnore;

public class WaybillOperateResModel {

    public String expressCode;
    public String billCode;
    public List<operateRecord> records;

    /**
     * One log entry; time is a long value taken as the JSON gives it.
     */
    public static class operateRecord {
        public String content;
        public String operate;
        public long time;
        public user user;
    }

    public static class user {
        public String userCode;
        public String mobile;
        public String userName;
        /**
         * Marked with the older codehaus JsonIgnore annotation, unlike the other models, which use
         * the fasterxml package.
         */
        @JsonIgnore
        public String staffId;
        @JsonIgnore
        public Integer isDelete;
        public String userId;
        public String staffName;
    }
}
