/*
 * Request carrying one device id passed to its only constructor.
 */
package com.ixvoro.android.laiqu.model.request;

public class DeleteLoginDeviceReqModel {
    public String deviceId;


    public DeleteLoginDeviceReqModel(String deviceId){
        this.deviceId = deviceId;
    }
}
