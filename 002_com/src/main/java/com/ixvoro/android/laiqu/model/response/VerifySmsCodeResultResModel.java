package com.ixvoro.android.laiqu.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.l;

/**
 * validateKey is read from the JSON key validateKey.
 */
public class VerifySmsCodeResultResModel {
    @l
    public String smsCode;
    //验证码校验key
    @JsonProperty(a = "validateKey")
    public String validateKey;
}
