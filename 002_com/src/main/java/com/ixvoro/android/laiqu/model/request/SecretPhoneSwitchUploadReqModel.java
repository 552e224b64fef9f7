/*
 * Sends a device id together with an int switch status.
 */
package com.ixvoro.android.laiqu.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 隐私号码服务状态上传
 */
public class SecretPhoneSwitchUploadReqModel {
    public SecretPhoneSwitchUploadReqModel(String deviceId, int switchStatus) {
        this.deviceId = deviceId;
        this.switchStatus = switchStatus;
    }

    @JsonProperty(value = "deviceId")
    public String deviceId;
    @JsonProperty(value = "switchStatus")
    public int switchStatus;
}
