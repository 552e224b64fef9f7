/*
 * Request carrying the single bill code of a scanned item, set at construction.
 */
package com.ixvoro.android.laiqu.model.request;

/**
 * 《我的派件单》扫码model
 */
public class ArrangeScanItemReqModel {

    public ArrangeScanItemReqModel(String billCode) {
        this.billCode = billCode;
    }

    public String billCode;
}
