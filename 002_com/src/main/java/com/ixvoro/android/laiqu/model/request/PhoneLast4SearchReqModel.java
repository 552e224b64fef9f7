/*
 * Wraps one int status; there is no constructor without arguments.
 */
package com.ixvoro.android.laiqu.model.request;

public class PhoneLast4SearchReqModel {
    public int status;

    public PhoneLast4SearchReqModel(int status) {
        this.status = status;
    }
}
