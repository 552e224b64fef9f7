/*
 * Batch request listing bills by bill code and express code, with each pair passed to the
 * CancelModel constructor.
 */
package com.ixvoro.android.laiqu.model.request;

import java.util.List;

public class BillBatchCancelReqModel {
    public List<CancelModel> cancelList;

    public static class CancelModel {
        public CancelModel(String billCode, String expressCode) {
            this.billCode = billCode;
            this.expressCode = expressCode;
        }

        public String billCode;
        public String expressCode;
    }
}
