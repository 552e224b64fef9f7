/*
 * Batches waybill items for phone edits; Jackson writes each item's codes, phone, shelf and
 * virtual number but skips the fields marked @JsonIgnore.
 */
package com.ixvoro.android.laiqu.model.request;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

public class PhoneBatchModifyReqModel {
    public List<PhoneBatchItem> waybills;

    public static class PhoneBatchItem {
        public String billCode;
        public String expressCode;
        @JsonIgnore
        public String newPhone;
        public String phone;
        public String shelf;
        public String virtualNumber;
        @JsonIgnore
        public boolean isModify = false;
        @JsonIgnore
        public boolean matchRule = true;
    }

}
