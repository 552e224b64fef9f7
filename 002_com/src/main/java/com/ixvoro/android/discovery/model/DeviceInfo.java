/*
 * Jackson-mapped record of user, site, device, app, phone and location details, serialized under
 * lowercase JSON keys.
 */
package com.ixvoro.android.discovery.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DeviceInfo {

    @JsonProperty(value = "userid")
    public String userId;

    @JsonProperty(value = "username")
    public String userName;

    @JsonProperty(value = "usercode")
    public String userCode;

    @JsonProperty(value = "sitecode")
    public String siteCode;

    @JsonProperty(value = "sitename")
    public String siteName;

    @JsonProperty(value = "deviceid")
    public String deviceID;

    @JsonProperty(value = "imei")
    public String IMEI;

    @JsonProperty(value = "imsi")
    public String IMSI;

    @JsonProperty(value = "appversion")
    public String appVersion;

    /**
     * The two literals concatenate at compile time into the single key "devicefinger".
     */
    @JsonProperty(value = "devicef" +
            "inger")
    public String deviceFinger;

    /**
     * 手机型号
     */
    @JsonProperty(value = "devicemodel")
    public String deviceModel;

    /**
     * Without a value, the annotation uses the field name itself, "brand", as the JSON key.
     */
    @JsonProperty
    public String brand;

    /**
     * 系统类型
     */
    @JsonProperty(value = "systemtype")
    public String systemType;

    /**
     * 系统版本
     */
    @JsonProperty(value = "systemversion")
    public String systemVersion;

    @JsonProperty(value = "phonenumber")
    public String phoneNumber;

    /**
     * Coordinates are primitive doubles, so they are 0.0 when never set rather than absent.
     */
    @JsonProperty
    public double longitude;

    @JsonProperty
    public double latitude;

    @JsonProperty
    public String radio;


}
