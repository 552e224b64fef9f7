/*
 * Holds a service provider code and a service site code for a lookup.
 */
package com.ixvoro.android.laiqu.model.request;

/**
 * 服务站信息查询
 */
public class ServiceSiteInfoResModel {
    //服务站code
    public String serviceSiteCode;
    //服务商code
    public String serviceProvideCode;

    /**
     * Takes the provider code first and the site code second, the reverse of the field order.
     */
    public ServiceSiteInfoResModel(String serviceProvideCode, String serviceSiteCode) {
        this.serviceProvideCode = serviceProvideCode;
        this.serviceSiteCode = serviceSiteCode;

    }

    public ServiceSiteInfoResModel() {
    }
}
