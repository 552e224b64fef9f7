/*
 * Describes a service site: key, code, name, phone, address parts, remark, a location address and
 * a latitude and longitude pair.
 */
package com.ixvoro.android.laiqu.model.request;

/**
 * 注册时查询服务站信息
 */
public class RegisterSiteReqModel {

    public String key;
    public String serviceSiteCode;
    public String serviceSiteName;
    public String phone;
    public String province;
    public String city;
    public String county;
    public String street;
    public String address;
    public String remark;
    /**
     * Latitude and longitude are primitive doubles, so an unset location reads as 0.0 rather than
     * null.
     */
    public double latitude;
    public double longitude;
    public String locationAddress;


}
