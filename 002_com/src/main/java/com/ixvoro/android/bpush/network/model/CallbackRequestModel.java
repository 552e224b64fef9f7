/*
 * Request body for the delivery callback endpoint, reporting when a message was sent and when it
 * reached this device, with the device maker filled in at construction.
 */
package com.ixvoro.android.bpush.network.model;

import com.ixvoro.android.bpush.util.CommonUtils;

public class CallbackRequestModel extends BPRequest {

    public String msgId;
    public String projectId;
    public String deviceId;
    /**
     * Final but neither static nor transient, so Gson still writes it into the JSON body.
     */
    public final String deviceType = "android";
    public long arrivedTimestamp;
    public long sendTimestamp;
    public String deviceManufacturers;

    public CallbackRequestModel(String msgId, String projectId, String deviceId, long arrivedTimestamp, long sendTimestamp) {
        this.msgId = msgId;
        this.projectId = projectId;
        this.deviceId = deviceId;
        this.arrivedTimestamp = arrivedTimestamp;
        this.sendTimestamp = sendTimestamp;
        this.deviceManufacturers = CommonUtils.getDeviceManufacturer();
    }

    /**
     * Stamps the arrival time as the moment of construction, so build it when the message arrives.
     */
    public CallbackRequestModel(String msgId, String projectId, String deviceId, long sendTimestamp) {
        this(msgId, projectId, deviceId, System.currentTimeMillis(), sendTimestamp);
    }

    @Override
    public String toString() {
        return "CallbackRequestModel{" +
                "msgId='" + msgId + '\'' +
                ", projectId='" + projectId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", arrivedTimestamp=" + arrivedTimestamp +
                ", sendTimestamp=" + sendTimestamp +
                ", deviceManufacturers='" + deviceManufacturers + '\'' +
                '}';
    }
}
