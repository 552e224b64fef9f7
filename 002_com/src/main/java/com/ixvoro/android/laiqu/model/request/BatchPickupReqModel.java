/*
 * Batch pickup request: one pickup type string shared by a list of waybills, each named by bill
 * code and express company code.
 */
package com.ixvoro.android.laiqu.model.request;

import java.util.List;

public class BatchPickupReqModel {

    public String pickupType;
    public List<BatchPickup> waybills;

    public static class BatchPickup {
        /**
         * 派件编号
         */
        public String billCode;
        /**
         * 快递公司编号
         */
        public String expressCode;
    }
}
