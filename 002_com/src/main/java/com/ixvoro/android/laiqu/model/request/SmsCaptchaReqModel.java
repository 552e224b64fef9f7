/*
 * Carries a mobile number and a code type, plus optional instanceId, imageCode and validate
 * values.
 */
package com.ixvoro.android.laiqu.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SmsCaptchaReqModel {
    public String mobile;
    public String type;  //验证码类型
    @JsonProperty(value = "instanceId")
    public String instanceId;
    @JsonProperty(value = "imageCode")
    public String imageCode;
    @JsonProperty(value = "validate")
    public String validate;

    public SmsCaptchaReqModel(String mobile, String type, String instanceId, String imageCode, String validate) {
        this.mobile = mobile;
        this.type = type;
        this.instanceId = instanceId;
        this.imageCode = imageCode;
        this.validate = validate;
    }

    public SmsCaptchaReqModel() {
    }

    /**
     * The short form leaves instanceId, imageCode and validate null.
     */
    public SmsCaptchaReqModel(String mobile, String type) {
        this.mobile = mobile;
        this.type = type;
    }

}
