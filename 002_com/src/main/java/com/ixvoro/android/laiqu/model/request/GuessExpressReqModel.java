/*
 * Request carrying one bill code passed to its constructor.
 */
package com.ixvoro.android.laiqu.model.request;

public class GuessExpressReqModel {
    public String billCode;

    public GuessExpressReqModel(String billCode) {
        this.billCode = billCode;
    }
}
