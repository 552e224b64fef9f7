/*
 * Request listing waybills under waybills, each an InterceptItemReqModel built from a bill code
 * and an express code.
 */
package com.ixvoro.android.laiqu.model.request;

import java.util.List;

public class BillInterceptReqModel {
    public List<InterceptItemReqModel> waybills;

    public static class InterceptItemReqModel {

        public InterceptItemReqModel(String billCode, String expressCode) {
            this.billCode = billCode;
            this.expressCode = expressCode;
        }

        public String billCode;
        public String expressCode;
    }
}
