/*
 * Location record of time, accuracy, altitude, speed, latitude and longitude, tagged with device,
 * user and site codes.
 */
package com.ixvoro.android.laiqu.model.request;

public class AmapRecord {
    public String createTime;
    public double accuracy;
    public double altitude;
    public double speed;
    public double latitude;
    public double longitude;
    public String deviceId;
    public String userCode;
    public String siteCode;
}
