/*
 * Request pairing a mobile number with a device id; the only constructor sets both.
 */
package com.ixvoro.android.laiqu.model.request;

public class VerifyLoginDeviceReqModel {

    public VerifyLoginDeviceReqModel(String mobile, String deviceId){
        this.mobile = mobile;
        this.deviceId = deviceId;
    }


    public String mobile;
    public String deviceId;
}
