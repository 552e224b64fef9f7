/*
 * Batch request whose list entries each hold a bill code and an express code, both set through the
 * CancleModel constructor.
 */
package com.ixvoro.android.laiqu.model.request;

import java.util.List;

public class BillBatchCancleReqModel {
    public List<CancleModel> cancelList;

    public static class CancleModel {
        public CancleModel(String billCode, String expressCode, String cancleReason) {
            this.billCode = billCode;
            this.expressCode = expressCode;
        }

        public String billCode;
        public String expressCode;
    }
}
