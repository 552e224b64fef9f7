/*
 * Batch rejection request: each RejectModel holds a bill code, an express code and a rejection
 * reason, all three set by its constructor.
 */
package com.ixvoro.android.laiqu.model.request;

import java.util.List;

/**
 * 描述 批量面单拒收请求
 */

public class BillBatchRejectReqModel {
    /**
     * Left null until a caller assigns a list of built RejectModel entries.
     */
    public List<RejectModel> rejectList;
    public static class RejectModel{

        public RejectModel(String billCode, String expressCode, String rejectReason) {
            this.billCode = billCode;
            this.expressCode = expressCode;
            this.rejectReason = rejectReason;
        }

        public String billCode;
        public String expressCode;
        public String rejectReason;
    }
}
