/*
 * Request carrying one service site code, set through the constructor or left null by the empty
 * one.
 */
package com.ixvoro.android.laiqu.model.request;

/**
 * 描述 获取SiteCode
 */
public class AppointmentSiteCodeReqModel {

    public AppointmentSiteCodeReqModel() {
    }

    public AppointmentSiteCodeReqModel(String serviceSiteCode) {
        this.serviceSiteCode = serviceSiteCode;
    }

    public String serviceSiteCode;
}
