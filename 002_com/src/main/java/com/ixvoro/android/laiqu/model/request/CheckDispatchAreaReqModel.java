/*
 * Request pairing a site code with a dispatch area code, both required by the constructor.
 */
package com.ixvoro.android.laiqu.model.request;

public class CheckDispatchAreaReqModel {
    public String siteCode;
    public String dispatchAreaCode;

    public CheckDispatchAreaReqModel(String siteCode, String dispatchAreaCode) {
        this.siteCode = siteCode;
        this.dispatchAreaCode = dispatchAreaCode;
    }
}
