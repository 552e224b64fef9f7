/*
 * Pairs a mobile number with a type string, both set by the only constructor.
 */
package com.ixvoro.android.laiqu.model.request;

public class PhoneBookReqModel {
    public String mobile;
    public String type;

    public PhoneBookReqModel(String mobile, String type) {
        this.mobile = mobile;
        this.type = type;
    }
}
