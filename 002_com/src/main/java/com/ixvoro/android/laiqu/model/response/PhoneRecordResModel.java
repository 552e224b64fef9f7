/*
 * Holds a page of call records and the total record count.
 */
package com.ixvoro.android.laiqu.model.response;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

public class PhoneRecordResModel {

    /**
     * Holds one call: the receiver, count strings, mobile and call time. isExpand holds local
     * expand state only.
     */
    public static class record_ {
        public String receiverName;
        public String receiverAddress;
        public String customerReject;
        public String waitTake;
        public String hasTake;
        public String mobile;
        public String callTime;
        /**
         * 本地变量，是否展开
         */
        @JsonIgnore
        public boolean isExpand;
    }

    /**
     * Holds only the current page, while total gives the full count across all pages.
     */
    public List<record_> records;

    public int total;

}
