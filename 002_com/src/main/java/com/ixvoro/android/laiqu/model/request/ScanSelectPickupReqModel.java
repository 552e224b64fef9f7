/*
 * Identifies a waybill by bill code and express code, either copied from a WayBill entity or
 * passed in directly.
 */
package com.ixvoro.android.laiqu.model.request;

import com.ixvoro.android.laiqu.base.greendao.entity.WayBill;

public class ScanSelectPickupReqModel {
    /**
     * Reads both fields from the entity, so a null wayBill throws NullPointerException.
     */
    public ScanSelectPickupReqModel(WayBill wayBill) {
        this.billCode = wayBill.billCode;
        this.expressCode = wayBill.expressCode;
    }

    public ScanSelectPickupReqModel(String billCode, String expressCode) {
        this.billCode = billCode;
        this.expressCode = expressCode;
    }

    public String billCode;

    public String expressCode;
}
