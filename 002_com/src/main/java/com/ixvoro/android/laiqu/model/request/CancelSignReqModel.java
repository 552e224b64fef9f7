/*
 * Request naming one bill by bill code and express code, built through either the two-argument or
 * the empty constructor.
 */
package com.ixvoro.android.laiqu.model.request;

public class CancelSignReqModel {

    public CancelSignReqModel() {
    }

    public CancelSignReqModel(String billCode, String expressCode) {
        this.billCode = billCode;
        this.expressCode = expressCode;
    }

    public String billCode;
    public String expressCode;
}
