/*
 * Result of a site code check, holding name, code and an integer status; each JSON key matches its
 * field name.
 */
package com.ixvoro.android.laiqu.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CheckSiteCodeResModel{

    @JsonProperty(value = "siteName")
    public String siteName;
    @JsonProperty(value = "siteCode")
    public String siteCode;
    @JsonProperty(value = "status")
    public int status; //0-服务站,只在网关展示 1-星级网点,云仓显示在首页,网关试点 2-对外网点,云仓显示在首页

}
