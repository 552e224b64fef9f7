/*
 * Lists rejected waybills, each with an express code, a bill code and a reject code.
 */
package com.ixvoro.android.laiqu.model.request;

import java.util.List;

/**
 * 拒收提件接口请求说明
 */
public class ReturnPickReqModel {

    public List<BillInfo> rejectList;

    public static class BillInfo {

        public String expressCode;

        public String billCode;

        public String rejectCode;

        public BillInfo() {
        }

        /**
         * Takes the bill code first, then the express code, then the reject code, an order that
         * differs from the field declarations.
         */
        public BillInfo(String billCode, String expressCode, String rejectCode) {
            this.billCode = billCode;
            this.expressCode = expressCode;
            this.rejectCode = rejectCode;
        }

    }
}
