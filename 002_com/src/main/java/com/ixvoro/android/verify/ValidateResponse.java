package com.ixvoro.android.verify;

import com.google.gson.annotations.SerializedName;

/**
 * 验证结果
 */
public class ValidateResponse {

    /**
     * 图片验证服务错误码
     */
    @SerializedName("code")
    public String code;

    /**
     * 图片验证服务验证通过返回的校验码
     */
    @SerializedName("validate")
    public String validate;

}
