/*
 * Binding request of phone, sms code and validate key; the two-argument constructor leaves
 * validateKey null.
 */
package com.ixvoro.android.laiqu.model.request;

public class LQLifeBindReqModel {

    public LQLifeBindReqModel() {
    }

    public LQLifeBindReqModel(String phone, String smsCode) {
        this.phone = phone;
        this.smsCode = smsCode;
    }

    public String phone;
    public String validateKey;
    public String smsCode;
}
