/*
 * Request carrying mobile, SMS code and code type; the empty constructor leaves all three null.
 */
package com.ixvoro.android.laiqu.model.request;

public class SmsCaptchaVerifyReqModel {
    public String mobile;
    public String smsCode;
    public String type;  //验证码类型

    public SmsCaptchaVerifyReqModel() {
    }

    public SmsCaptchaVerifyReqModel(String mobile, String smsCode, String type) {
        this.mobile = mobile;
        this.smsCode = smsCode;
        this.type = type;
    }
}
