/*
 * Site inquiry request holding province, city, county and address, filled field by field or copied
 * from a SiteInfo.
 */
package com.ixvoro.android.laiqu.model.request;

import com.ixvoro.android.laiqu.base.model.SiteInfo;

public class InquireSitesReqModel {

    public InquireSitesReqModel() {
    }

    /**
     * Copies the four address parts from siteInfo; a null siteInfo throws NullPointerException at
     * the first read.
     */
    public InquireSitesReqModel(SiteInfo siteInfo) {
        this.province = siteInfo.province;
        this.city = siteInfo.city;
        this.county = siteInfo.county;
        this.address = siteInfo.address;
    }

    public String province;
    public String city;
    public String county;
    public String address;
}
