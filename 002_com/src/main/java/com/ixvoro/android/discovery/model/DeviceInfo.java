package com.ixvoro.android.discovery.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DeviceInfo {

    /**
     * Jackson uses these lowercase names as keys. Fields without a name (brand, longitude,
     * latitude, radio) use their Java field names.
     */
    @JsonProperty(a = "userid")
    public String userId;

    @JsonProperty(a = "username")
    public String userName;

    @JsonProperty(a = "usercode")
    public String userCode;

    @JsonProperty(a = "sitecode")
    public String siteCode;

    @JsonProperty(a = "sitename")
    public String siteName;

    @JsonProperty(a = "deviceid")
    public String deviceID;

    @JsonProperty(a = "imei")
    public String IMEI;

    @JsonProperty(a = "imsi")
    public String IMSI;

    @JsonProperty(a = "appversion")
    public String appVersion;

    /**
     * The two literals join into a single key.
     */
    @JsonProperty(a = "devicef" +
            "inger")
    public String deviceFinger;

    /**
     * 手机型号
     */
    @JsonProperty(a = "devicemodel")
    public String deviceModel;

    @JsonProperty
    public String brand;

    /**
     * 系统类型
     */
    @JsonProperty(a = "systemtype")
    public String systemType;

    /**
     * 系统版本
     */
    @JsonProperty(a = "systemversion")
    public String systemVersion;

    @JsonProperty(a = "phonenumber")
    public String phoneNumber;

    /**
     * Primitive doubles default to 0.0, so an unset location is written as 0 rather than omitted.
     */
    @JsonProperty
    public double longitude;

    @JsonProperty
    public double latitude;

    @JsonProperty
    public String radio;


}
