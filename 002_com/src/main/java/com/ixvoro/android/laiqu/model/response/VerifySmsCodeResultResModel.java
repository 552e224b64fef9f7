/*
 * Holds the key returned after an SMS code check. The code itself is held only locally.
 */
package com.ixvoro.android.laiqu.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonIgnore;

public class VerifySmsCodeResultResModel {
    /**
     * Ignored by JSON, so this field is never filled from the response and never written out.
     */
    @JsonIgnore
    public String smsCode;
    //验证码校验key
    @JsonProperty(value = "validateKey")
    public String validateKey;
}
