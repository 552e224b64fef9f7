/*
 * Request carrying one site code passed to its only constructor.
 */
package com.ixvoro.android.laiqu.model.request;

public class CheckSiteCodeReqModel {

    public CheckSiteCodeReqModel(String siteCode){
        this.siteCode = siteCode;
    }
    public String siteCode;
}
