/*
 * Request pairing a mobile number with a staff number; the only constructor sets both.
 */
package com.ixvoro.android.laiqu.model.request;

public class UserCodeVerifyReqModel {

    //手机号
    public String mobile;
    //工号
    public String userCode;

    public UserCodeVerifyReqModel(String mobile, String userCode) {
        this.mobile = mobile;
        this.userCode = userCode;
    }
}
