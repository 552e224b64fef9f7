/*
 * Request body holding a list of waybills, each a pair of express code and bill code given to the
 * WayBill constructor.
 */
package com.ixvoro.android.laiqu.model;

import java.util.List;

public class NotifyFailRemoveReqModel {

    public List<WayBill> waybills;

    public static class WayBill {
        public String expressCode;
        public String billCode;

        public WayBill(String expressCode, String billCode) {
            this.expressCode = expressCode;
            this.billCode = billCode;
        }
    }
}
