package com.ixvoro.android.verify;

import com.google.gson.annotations.SerializedName;

/**
 * 图片实例化结果
 */
public class InstanceResponse {
    /**
     * 图片验证服务的实例ID，请求图片和图片验证时需要
     */
    @SerializedName("instanceId")
    public String instanceId;

}
