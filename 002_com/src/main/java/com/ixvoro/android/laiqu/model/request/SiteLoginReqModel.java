/*
 * Pairs a service provider code with a service site code; the empty constructor leaves both null.
 */
package com.ixvoro.android.laiqu.model.request;

/**
 * 自检登陆
 */
public class SiteLoginReqModel {
    //服务商编号
    public String serviceProvideCode;

    //服务站编号
    public String serviceSiteCode;

    public SiteLoginReqModel() {
    }

    /**
     * Takes the provider code first, then the site code.
     */
    public SiteLoginReqModel(String serviceProvideCode, String serviceSiteCode) {
        this.serviceProvideCode = serviceProvideCode;
        this.serviceSiteCode = serviceSiteCode;
    }
}
