/*
 * Wraps one signature string, set by the only constructor.
 */
package com.ixvoro.android.laiqu.model.request;

public class SmsSignSettingReqModel {
    public String signature;

    public SmsSignSettingReqModel(String signature) {
        this.signature = signature;
    }
}
