/*
 * Wraps a single mobile number, set once by the constructor.
 */
package com.ixvoro.android.laiqu.model.request;

public class MobileExistReqModel {

    public String mobile;

    public MobileExistReqModel(String mobile) {
        this.mobile = mobile;
    }
}
