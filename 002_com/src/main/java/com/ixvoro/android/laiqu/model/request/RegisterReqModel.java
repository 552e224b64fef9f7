/*
 * Carries registration data: mobile, password, SMS code and validate key.
 */
package com.ixvoro.android.laiqu.model.request;

public class RegisterReqModel {
    public String mobile;
    public String password;
    public String smsCode;
    public String validateKey;

    /**
     * The parameter order puts validateKey before smsCode, unlike the field order, so callers must
     * follow the signature, not the fields.
     */
    public RegisterReqModel(String mobile, String password, String validateKey, String smsCode) {
        this.mobile = mobile;
        this.password = password;
        this.validateKey = validateKey;
        this.smsCode = smsCode;
    }

    public RegisterReqModel() {

    }

}
