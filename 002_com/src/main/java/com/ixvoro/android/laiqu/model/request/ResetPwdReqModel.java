/*
 * Holds a mobile number, a new password and a validate key, all set by the single three-argument
 * constructor.
 */
package com.ixvoro.android.laiqu.model.request;

public class ResetPwdReqModel {
    public String mobile;
    public String password;
    public String validateKey;


    public ResetPwdReqModel(String mobile, String password, String validateKey) {
        this.mobile = mobile;
        this.password = password;
        this.validateKey = validateKey;
    }
}
