/*
 * Request carrying one mobile number, which its single constructor requires.
 */
package com.ixvoro.android.laiqu.model.request;

public class ChangeMobileReqModel {

    public ChangeMobileReqModel(String mobile){
        this.mobile = mobile;
    }
    public String mobile;
}
